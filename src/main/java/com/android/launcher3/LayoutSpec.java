package com.android.launcher3;

public class LayoutSpec {
    private static final LayoutSpec defaultInstance = new LayoutSpec();

    public static LayoutSpec getDefaultInstance() {
        return defaultInstance;
    }
}

package com.android.launcher3;

public final class ExtendedLayoutSpec extends LayoutSpec {
    private static final ExtendedLayoutSpec defaultInstance = new ExtendedLayoutSpec();

    public static ExtendedLayoutSpec getDefaultInstance() {
        return defaultInstance;
    }
}

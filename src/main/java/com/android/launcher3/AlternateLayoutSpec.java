package com.android.launcher3;

public final class AlternateLayoutSpec extends LayoutSpec {
    private static final AlternateLayoutSpec defaultInstance = new AlternateLayoutSpec();

    public static AlternateLayoutSpec getDefaultInstance() {
        return defaultInstance;
    }
}

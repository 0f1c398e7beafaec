package com.android.launcher3;

public final class SpanValue {
    public int value;
}

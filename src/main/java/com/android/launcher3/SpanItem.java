package com.android.launcher3;

public class SpanItem {
}

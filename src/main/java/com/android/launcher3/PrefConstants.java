package com.android.launcher3;

public final class PrefConstants {
    public static final String PREF_FLAG_VALUE = "1";
}

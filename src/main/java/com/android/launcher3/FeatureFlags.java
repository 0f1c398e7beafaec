package com.android.launcher3;

import android.os.Build;

import androidx.preference.Preference;

public final class FeatureFlags {
    public static boolean ADAPTIVE_ICON_WINDOW_ANIM = true;
    public static boolean IS_LEGACY_DEVICE = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    public static boolean CALENDAR_SUPPORTED = false;
    public static int PREF_FLAG = Integer.parseInt(PrefConstants.PREF_FLAG_VALUE);

    public static int getPrefFlag() {
        return PREF_FLAG;
    }

    public static boolean isCalendarSupported() {
        return CALENDAR_SUPPORTED;
    }

    public static void setPrefVisible(PreferenceStore store, Preference pref, boolean visible) {
        pref.setVisible(visible);
    }
}

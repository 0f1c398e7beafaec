package com.android.launcher3;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}

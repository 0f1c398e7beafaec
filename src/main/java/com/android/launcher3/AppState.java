package com.android.launcher3;

import android.content.Context;

public final class AppState {
    private static AppState instance;

    public final AppModel model = new AppModel();

    public static synchronized AppState getInstance(Context context) {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}

package com.android.launcher3;

import android.view.ViewGroup;

import projekt.launcher.views.AppInfoBottomSheet;

/**
 * Takes the app-info sheet of a package off the screen.
 */
public final class UnbindTask implements Runnable {
    public final AppInfoBottomSheet sheet;
    public final String packageName;

    public UnbindTask(AppInfoBottomSheet sheet, String packageName) {
        this.sheet = sheet;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        if (sheet.getParent() != null) {
            ((ViewGroup) sheet.getParent()).removeView(sheet);
        }
    }
}

package com.android.launcher3;

import android.view.ViewGroup;

import projekt.launcher.views.AppInfoBottomSheet;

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

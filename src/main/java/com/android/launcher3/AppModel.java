package com.android.launcher3;

import android.os.UserHandle;

import java.util.LinkedHashSet;

/**
 * Keeps the packages whose icons are loaded again on the next refresh.
 */
public class AppModel {
    public final LinkedHashSet<String> changedPackages = new LinkedHashSet<>();
    public final LinkedHashSet<String> reloadedPackages = new LinkedHashSet<>();

    public synchronized void onPackageChanged(String packageName, UserHandle user) {
        changedPackages.add(packageName);
    }

    public synchronized void refresh(int flags) {
        reloadedPackages.addAll(changedPackages);
        changedPackages.clear();
    }
}

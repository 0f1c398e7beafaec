package com.android.launcher3;

public final class HostTracker {
    private static final HostTracker INSTANCE = new HostTracker();

    public HostActivity activeHost;

    public static HostTracker getInstance() {
        return INSTANCE;
    }
}

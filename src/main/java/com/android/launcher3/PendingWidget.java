package com.android.launcher3;

import android.view.View;

public class PendingWidget {
    public int widgetId = -1;
    public Launcher launcher;
    public ItemInfo itemInfo;
    public View targetView;
}

package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

public class ItemInfo {
    public CharSequence title;
    public int rank;
    public int spanX = 1;
    public int spanY = 1;
    public Intent intent;
    public AppWidgetHostView hostView;
    public UserHandle user = Process.myUserHandle();

    public ComponentName getTargetComponent() {
        return intent == null ? null : intent.getComponent();
    }
}

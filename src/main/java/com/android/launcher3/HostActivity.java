package com.android.launcher3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.android.launcher3.allapps.AllAppsContainerView;

public class HostActivity extends Activity {
    public AllAppsContainerView contentView;

    public static HostActivity fromContext(Context context) {
        while (!(context instanceof HostActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (HostActivity) context;
    }
}

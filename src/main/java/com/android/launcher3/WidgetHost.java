package com.android.launcher3;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

public class WidgetHost extends AppWidgetHost {

    public WidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    public AppWidgetHostView createHostView(Context context, int appWidgetId, AppWidgetProviderInfo info) {
        return createView(context, appWidgetId, info);
    }
}

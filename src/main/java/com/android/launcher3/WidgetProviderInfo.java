package com.android.launcher3;

import android.appwidget.AppWidgetProviderInfo;

public class WidgetProviderInfo extends AppWidgetProviderInfo {
}

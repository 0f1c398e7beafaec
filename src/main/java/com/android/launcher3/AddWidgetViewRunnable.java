/*
 * Turns a pending widget into a live host view: it creates the view from the holder's widget id,
 * stores it on the holder's item info, and clears the id. It then adds the view, hidden and pinned
 * at the overlay's origin, at the size the launcher's size provider gives for that item.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.view.View;

public class AddWidgetViewRunnable implements Runnable {

    public final PendingWidget widgetHolder;
    public final WidgetProviderInfo providerInfo;

    public AddWidgetViewRunnable(PendingWidget holder,
            WidgetProviderInfo providerInfo) {
        widgetHolder = holder;
        this.providerInfo = providerInfo;
    }

    @Override
    public void run() {
        final int widgetId = widgetHolder.widgetId;
        // -1 means no widget id is pending, so the runnable does nothing.
        if (widgetId == -1) {
            return;
        }

        final Launcher launcher = widgetHolder
                .launcher;
        final AppWidgetHostView view = launcher.widgetHost
                .createHostView(launcher, widgetId, providerInfo);

        widgetHolder.itemInfo
                .hostView = view;
        // Resetting the id makes any later run return at the guard above, so no second host view
        // is created.
        widgetHolder.widgetId = -1;

        view.setVisibility(View.INVISIBLE);
        int[] size = widgetHolder.launcher.sizeProvider
                .getSize(widgetHolder
                		.itemInfo);

        OverlayLayout.LayoutParams lp =
                new OverlayLayout.LayoutParams(size[0], size[1]);
        lp.x = 0;
        lp.y = 0;
        lp.customPosition = true;

        view.setLayoutParams(lp);
        widgetHolder.launcher
                .overlayLayout.addView(view);

        // The target view gets the item info as its tag only after the host view is attached to
        // that info.
        widgetHolder.targetView.setTag(widgetHolder
                .itemInfo);
    }
}

/*
 * Enables every CellLayout child of the container for its screen id when attached. On detach it
 * disables them all and removes itself from the launcher's event controller listeners.
 */
package com.android.launcher3;

import android.view.ViewGroup;

public class CellLayoutVisibilityController
        implements EventController.Listener {

    public final ViewGroup container;
    public final int screenId;

    public CellLayoutVisibilityController(ViewGroup container, int screenId) {
        this.container = container;
        this.screenId = screenId;
    }

    @Override
    public void onAttach(EventTarget.EventData source, EventOptions overlay) {
        setCellLayoutsEnabled(true);
    }

    public void setCellLayoutsEnabled(boolean enabled) {
        for (int item = 0; item < container.getChildCount(); ++item) {
            // The cast assumes every child is a CellLayout; any other child throws
            // ClassCastException.
            final CellLayout child = (CellLayout) container.getChildAt(item);
            child.setLayoutEnabled(enabled, screenId);
        }
    }

    @Override
    public void onDetach() {
        setCellLayoutsEnabled(false);
        // Unregistering here means later controller events no longer reach this detached listener.
        Launcher
            .getLauncher(container.getContext())
            .eventController.listeners.remove(this);
    }
}

package com.android.launcher3;

import android.view.View;

import com.android.launcher3.folder.Folder;

import projekt.launcher.views.EditBottomSheet;

public final class FloatingViewHelper {

    /**
     * Closes the open folder and sheets over the launcher.
     */
    public static void closeOpenViews(Launcher launcher) {
        OverlayLayout overlay = launcher.overlayLayout;
        for (int i = overlay.getChildCount() - 1; i >= 0; i--) {
            View child = overlay.getChildAt(i);
            if (child instanceof Folder) {
                ((Folder) child).close(false);
            } else if (child instanceof EditBottomSheet) {
                overlay.removeView(child);
            }
        }
    }
}

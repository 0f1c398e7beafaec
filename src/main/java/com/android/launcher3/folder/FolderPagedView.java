/*
 * A paged view for folder contents whose arrangeChildren replaces all its children with views
 * taken in order from a list.
 */
package com.android.launcher3.folder;

import android.content.Context;
import android.view.View;

import com.android.launcher3.PagedView;

import java.util.ArrayList;

public class FolderPagedView extends PagedView {

    public FolderPagedView(Context context) {
        super(context, null);
    }

    public void arrangeChildren(ArrayList<View> list, int itemCount, boolean allowLabels) {
        // Clearing first means each call shows only the given views, never ones left from an
        // earlier arrangement.
        removeAllViews();
        // Only the first itemCount views are added, in list order; an itemCount above list.size()
        // throws IndexOutOfBoundsException from get().
        for (int i = 0; i < itemCount; i++) {
            addView(list.get(i));
        }
    }
}

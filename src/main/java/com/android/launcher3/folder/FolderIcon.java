/*
 * A text view that stands for a folder and takes its label from a FolderInfo. It keeps a
 * FolderFirstItemCache over the same info, and update() picks the label either from the folder
 * title or from that cache's first item.
 */
package com.android.launcher3.folder;

import android.content.Context;
import android.widget.TextView;

import com.android.launcher3.FolderFirstItemCache;
import com.android.launcher3.FolderInfo;

public class FolderIcon extends TextView {
    public final FolderInfo info;
    public final FolderFirstItemCache firstItemCache;

    public FolderIcon(Context context, FolderInfo info) {
        super(context);
        this.info = info;
        // Built before update() below, which reads it for mask folders.
        firstItemCache = new FolderFirstItemCache(info);
        update();
    }

    public void update() {
        // Only a mask folder with showMaskIcon set shows its first item's title; a mask folder
        // holding "x" then "y" reads "x", and any other folder reads its own title.
        setText(info.isMask && info.showMaskIcon ? firstItemCache.getFirstItem().title : info.title);
    }
}

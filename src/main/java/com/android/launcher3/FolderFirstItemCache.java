/*
 * Caches the folder item that sorts first under Folder.ITEM_POS_COMPARATOR and computes it lazily.
 * The constructor registers the cache as a folder listener so that onItemsChanged can clear the
 * stored item; the add, remove and title callbacks leave it as is. The next getFirstItem call then
 * rescans the contents.
 */
package com.android.launcher3;

import com.android.launcher3.folder.Folder;

import java.util.Comparator;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper class that keeps a cache of the first item in the folder.
 */
public final class FolderFirstItemCache implements FolderInfo.FolderListener {

    public final FolderInfo info;
    /**
     * Null means not yet computed.
     */
    public ShortcutInfo firstItem;

    public FolderFirstItemCache(FolderInfo info) {
        this.info = info;
        info.addListener(this);
    }

    public final ShortcutInfo getFirstItem() {
        if (firstItem == null) {
            Iterable<? extends ItemInfo> contents = info.contents;
            final Comparator<ItemInfo> comparator = Folder.ITEM_POS_COMPARATOR;
            Iterator<? extends ItemInfo> it = contents.iterator();
            ItemInfo next;
            if (!it.hasNext()) {
                next = null;
            } else {
                next = it.next();
                // A later item replaces the current one only when the current compares strictly
                // greater, so among equal positions the earliest in iteration order wins; with A,
                // B, C where only B sorts first, A gives way to B and B is kept against C.
                while (it.hasNext()) {
                    ItemInfo e = it.next();
                    if (comparator.compare(next, e) > 0) {
                        next = e;
                    }
                }
            }
            firstItem = (ShortcutInfo) next;
        }
        ShortcutInfo shortcutInfo = firstItem;
        // An empty folder leaves firstItem null, so this check throws.
        Intrinsics.checkNotNull(shortcutInfo);
        return shortcutInfo;
    }

    @Override
    public void onAdd(ShortcutInfo item, int rank) {
        // Do nothing
    }

    @Override
    public void onRemove(ShortcutInfo item) {
        // Do nothing
    }

    @Override
    public void onItemsChanged(boolean animate) {
        firstItem = null;
    }

    @Override
    public void prepareUpdate() {
        // Do nothing
    }

    @Override
    public void onTitleChanged(CharSequence title) {
        // Do nothing
    }
}

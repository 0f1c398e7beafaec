package com.android.launcher3;

import java.util.ArrayList;

public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    public final ArrayList<FolderListener> listeners = new ArrayList<>();
    // A mask folder looks like its first item while showMaskIcon is set.
    public boolean isMask;
    public boolean showMaskIcon;

    public void setShowMaskIcon(boolean showMaskIcon) {
        this.showMaskIcon = showMaskIcon;
    }

    public void addListener(FolderListener listener) {
        listeners.add(listener);
    }

    public void onItemsReArranged() {
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).rank = i;
        }
        for (FolderListener listener : listeners) {
            listener.onItemsChanged(false);
        }
    }

    public interface FolderListener {
        void onAdd(ShortcutInfo item, int rank);

        void onRemove(ShortcutInfo item);

        void onItemsChanged(boolean animate);

        void prepareUpdate();

        void onTitleChanged(CharSequence title);
    }
}

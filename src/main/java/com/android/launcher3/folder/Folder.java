package com.android.launcher3.folder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.FolderClickHandler;
import com.android.launcher3.FolderInfo;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;

import java.util.ArrayList;
import java.util.Comparator;

import projekt.launcher.R;

public class Folder extends LinearLayout {
    public static final Comparator<ItemInfo> ITEM_POS_COMPARATOR = (a, b) -> Integer.compare(a.rank, b.rank);

    public final Launcher launcher;
    public final FolderIcon folderIcon;
    public final FolderInfo info;
    public final ArrayList<ShortcutInfo> items;
    public final ArrayList<View> itemViews = new ArrayList<>();
    public final FolderPagedView pagedView;
    public final OptionsPopup options;
    public boolean itemsRearranged;

    public Folder(Context context, FolderIcon icon) {
        super(context);
        setOrientation(VERTICAL);
        launcher = Launcher.getLauncher(context);
        folderIcon = icon;
        info = icon.info;
        items = info.contents;
        for (ShortcutInfo item : items) {
            TextView view = new TextView(context);
            view.setTag(item);
            itemViews.add(view);
        }
        refreshItems();
        pagedView = new FolderPagedView(context);
        pagedView.arrangeChildren(itemViews, itemViews.size(), false);
        addView(pagedView);
        options = new OptionsPopup(this);
        addView(options);
    }

    public void refreshItems() {
        for (View view : itemViews) {
            ((TextView) view).setText(((ItemInfo) view.getTag()).title);
        }
    }

    public void close(boolean animate) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void hideOptions(boolean animate) {
        options.setVisibility(GONE);
    }

    public static class OptionsPopup extends LinearLayout {
        public static final int OPTION_BASE = 100;

        public final Folder folder;

        public OptionsPopup(Folder folder) {
            super(folder.getContext());
            this.folder = folder;
            int[] labels = {R.string.folder_sort, R.string.folder_close,
                    folder.info.isMask ? R.string.folder_mask_icon : R.string.folder_edit};
            for (int i = 0; i < labels.length; i++) {
                TextView option = new TextView(getContext());
                option.setId(OPTION_BASE + i);
                option.setText(labels[i]);
                option.setOnClickListener(new FolderClickHandler(this, i));
                addView(option);
            }
        }
    }
}

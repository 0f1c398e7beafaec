package com.android.launcher3;

import android.view.View;

import java.util.Comparator;

public final class ItemViewComparator implements Comparator<View> {
    public static final ItemViewComparator INSTANCE = new ItemViewComparator();

    @Override
    public int compare(View a, View b) {
        return ItemInfoComparator.INSTANCE.compare((ItemInfo) a.getTag(), (ItemInfo) b.getTag());
    }
}

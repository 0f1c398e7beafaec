package com.android.launcher3;

import java.util.Comparator;

public final class ItemInfoComparator implements Comparator<ItemInfo> {
    public static final ItemInfoComparator INSTANCE = new ItemInfoComparator();

    @Override
    public int compare(ItemInfo a, ItemInfo b) {
        return String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title));
    }
}

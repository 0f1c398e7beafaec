package com.android.launcher3;

import android.content.Context;
import android.widget.ArrayAdapter;

import projekt.launcher.R;

public final class IconShapeAdapter extends ArrayAdapter<String> {

    public IconShapeAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1,
                context.getResources().getStringArray(R.array.icon_shape_entries));
    }
}

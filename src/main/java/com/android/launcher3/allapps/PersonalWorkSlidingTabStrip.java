package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.FolderClickHandler;

import java.util.ArrayList;

import projekt.launcher.providers.DrawerFolderInfo;

/**
 * A tab per drawer folder; tab n shows page n of the apps view.
 */
public class PersonalWorkSlidingTabStrip extends LinearLayout {
    public static final ArrayList<DrawerFolderInfo> drawerFolders = new ArrayList<>();

    public PersonalWorkSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < drawerFolders.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(drawerFolders.get(i).title);
            tab.setOnClickListener(new FolderClickHandler(getContext(), i));
            addView(tab);
        }
    }
}

package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.android.launcher3.PagedView;

import projekt.launcher.R;

public class AllAppsContainerView extends LinearLayout {
    public PagedView pagedView;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pagedView = findViewById(R.id.apps_pager);
    }
}

package com.android.launcher3;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Pages side by side, one in view.
 */
public class PagedView extends LinearLayout {
    public int currentPage;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void snapToPage(int page, int duration, boolean immediate, TimeInterpolator interpolator) {
        currentPage = page;
        scrollTo(page * getWidth(), 0);
    }
}

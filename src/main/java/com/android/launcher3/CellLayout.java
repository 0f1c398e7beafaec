package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CellLayout extends FrameLayout {
    public int screenId = -1;

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutEnabled(boolean enabled, int screenId) {
        this.screenId = screenId;
        setEnabled(enabled);
    }
}

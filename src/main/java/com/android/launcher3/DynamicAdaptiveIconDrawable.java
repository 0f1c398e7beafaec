package com.android.launcher3;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

public class DynamicAdaptiveIconDrawable extends AdaptiveIconDrawable {

    public DynamicAdaptiveIconDrawable(Drawable background, Drawable foreground) {
        super(background, foreground);
    }
}

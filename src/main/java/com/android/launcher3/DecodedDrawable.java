package com.android.launcher3;

import android.graphics.drawable.Drawable;

public final class DecodedDrawable {
    public final Drawable drawable;
    public final boolean isSampled;

    public DecodedDrawable(Drawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }
}

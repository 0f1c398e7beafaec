package com.android.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import projekt.launcher.R;

/**
 * Draws icons into bitmaps of the standard icon size. One factory is kept for reuse.
 */
public class IconFactory {
    private static IconFactory pool;

    public final Context context;
    public final int iconSize;
    private final Normalizer normalizer = new Normalizer();

    private IconFactory(Context context) {
        this.context = context;
        iconSize = context.getResources().getDimensionPixelSize(R.dimen.icon_size);
    }

    public static synchronized IconFactory obtain(Context context) {
        IconFactory factory = pool;
        pool = null;
        return factory != null && factory.context == context.getApplicationContext()
                ? factory : new IconFactory(context.getApplicationContext());
    }

    public void recycle() {
        synchronized (IconFactory.class) {
            pool = this;
        }
    }

    public Normalizer getNormalizer() {
        return normalizer;
    }

    public Bitmap createIconBitmap(Drawable icon) {
        return createScaledIconBitmap(icon, 1f, false);
    }

    public Bitmap createScaledIconBitmap(Drawable icon, float scale, boolean shrink) {
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int size = Math.round(iconSize * scale);
        int offset = (iconSize - size) / 2;
        icon.setBounds(offset, offset, offset + size, offset + size);
        icon.draw(canvas);
        return bitmap;
    }

    public final class Normalizer {

        /**
         * The scale that makes the drawable's visible part fill the icon size.
         */
        public float getScale(Drawable icon, RectF outBounds, Path outPath, boolean[] outMaskShape) {
            Bitmap bitmap = createIconBitmap(icon);
            int[] pixels = new int[iconSize * iconSize];
            bitmap.getPixels(pixels, 0, iconSize, 0, 0, iconSize, iconSize);
            int left = iconSize, top = iconSize, right = -1, bottom = -1;
            for (int i = 0; i < pixels.length; i++) {
                if (Color.alpha(pixels[i]) != 0) {
                    left = Math.min(left, i % iconSize);
                    right = Math.max(right, i % iconSize);
                    top = Math.min(top, i / iconSize);
                    bottom = Math.max(bottom, i / iconSize);
                }
            }
            if (right < 0) {
                return 1f;
            }
            return (float) iconSize / Math.max(right - left + 1, bottom - top + 1);
        }
    }
}

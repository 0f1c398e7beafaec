package com.android.launcher3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class IconManager {
    public final Context context;

    public IconManager(Context context) {
        this.context = context;
    }

    /**
     * The drawable of that name in the icon pack's own resources, or null.
     */
    public Drawable getPackIcon(String packName, String name) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(packName);
            int id = res.getIdentifier(name, "drawable", packName);
            return id == 0 ? null : res.getDrawable(id, null);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Keeps the icon as a PNG file under its key, so it can be loaded again.
     */
    public void saveCustomIcon(BitmapDrawable icon, ItemInfo item, String iconKey, String label, String title) {
        File file = new File(context.getFilesDir(), "icons/" + iconKey + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            icon.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

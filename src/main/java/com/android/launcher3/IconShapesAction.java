package com.android.launcher3;

import android.content.DialogInterface;

import androidx.preference.Preference;

import projekt.launcher.fragments.theming.IconographyFragment;

/**
 * Stores the shape chosen in the dialog and shows its entry.
 */
public final class IconShapesAction implements DialogInterface.OnClickListener {
    public final String[] entries;
    public final IconographyFragment fragment;
    public final Preference preference;
    public final String[] entryValues;

    public IconShapesAction(String[] entries, IconographyFragment fragment, Preference preference,
            String[] entryValues) {
        this.entries = entries;
        this.fragment = fragment;
        this.preference = preference;
        this.entryValues = entryValues;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        preference.getSharedPreferences().edit().putString(preference.getKey(), entryValues[which]).apply();
        preference.setSummary(entries[which]);
        fragment.iconShapeHelper.refreshIconShape();
        dialog.dismiss();
    }
}

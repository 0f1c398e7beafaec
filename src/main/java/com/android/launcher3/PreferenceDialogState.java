package com.android.launcher3;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import projekt.launcher.R;

public final class PreferenceDialogState extends AlertDialog.Builder {

    public PreferenceDialogState(Context context) {
        super(context);
        setTitle(R.string.icon_shape);
        setNegativeButton(android.R.string.cancel, null);
    }
}

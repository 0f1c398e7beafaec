package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreference;

public class SmartspaceCalendarPreference extends SwitchPreference {

    public SmartspaceCalendarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

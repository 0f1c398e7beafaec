package com.android.launcher3;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import projekt.launcher.fragments.layout.widgets.Smartspace;

/**
 * Applies the calendar switch's new value, and the calendar settings' enabled state, once granted.
 */
public final class CalendarPermissionListener implements PermissionListener {
    public final Object value;
    public final Smartspace fragment;
    public final SmartspaceCalendarPreference calendar;
    public final Preference[] dependents;

    public CalendarPermissionListener(SwitchPreference events, Object value, SwitchPreference allDay,
            Smartspace fragment, SmartspaceCalendarPreference calendar, Preference calendarApp,
            SwitchPreference reminders) {
        this.value = value;
        this.fragment = fragment;
        this.calendar = calendar;
        dependents = new Preference[] {events, allDay, calendarApp, reminders};
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        boolean enabled = (Boolean) value;
        calendar.setChecked(enabled);
        for (Preference pref : dependents) {
            pref.setEnabled(enabled);
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // The switch keeps its value
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        token.continuePermissionRequest();
    }
}

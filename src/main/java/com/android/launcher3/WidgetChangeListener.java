package com.android.launcher3;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import kotlin.Lazy;

import projekt.launcher.fragments.layout.WidgetFragment;

public final class WidgetChangeListener implements Preference.OnPreferenceChangeListener {
    public final WidgetFragment fragment;
    public final int index;

    public WidgetChangeListener(WidgetFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Lazy[] switches = {fragment.workspaceSearchBarPref, fragment.dockSearchBarPref,
                fragment.drawerSearchBarPref, fragment.smartspacePref, fragment.showSmartspaceInDockPref,
                fragment.googleQsbPref, fragment.googleSmartspacePref};
        ((TwoStatePreference) switches[index].getValue()).setChecked((Boolean) newValue);
        fragment.updateEnabledStates();
        return true;
    }
}

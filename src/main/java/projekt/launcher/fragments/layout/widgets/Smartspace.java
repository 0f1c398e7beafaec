/*
 * The Smartspace settings screen adds smartspace_preferences. It gives the calendar entry a
 * listener that holds this fragment, the calendar entry itself and the calendar-related entries.
 */
package projekt.launcher.fragments.layout.widgets;

import android.os.Bundle;

import com.android.launcher3.DockPreferenceChangeListener;
import com.android.launcher3.SmartspaceCalendarPreference;

import projekt.launcher.R;
import projekt.launcher.fragments.SettingsFragment;

public final class Smartspace extends SettingsFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.smartspace_preferences);
        // The generic findPreference casts to the declared type, so an entry of another type under
        // this key throws ClassCastException; a missing key gives null, and the next line then
        // throws.
        SmartspaceCalendarPreference calendar = findPreference("pref_smartspace_calendar");
        calendar.setOnPreferenceChangeListener(new DockPreferenceChangeListener(this,
                findPreference("pref_calendar_events"), findPreference("pref_calendar_all_day"), calendar,
                findPreference("pref_calendar_app"), findPreference("pref_calendar_reminders")));
    }
}

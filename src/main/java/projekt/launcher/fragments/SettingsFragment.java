/*
 * The root preference screen, built from settings_preferences. Other settings screens extend it
 * and inherit both its navigation on click and getPreferenceStore.
 */
package projekt.launcher.fragments;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.android.launcher3.PreferenceStore;

import projekt.launcher.R;

/**
 * The root settings screen; an entry whose key names a destination of the settings graph opens
 * that page.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Looks the key up as an id resource name in this app's package, so a key that matches a
        // navigation destination's id opens that page.
        int destination = getResources().getIdentifier(preference.getKey(), "id", requireContext().getPackageName());
        // getIdentifier returns 0 when no such id exists, and the click then gets the default
        // handling.
        if (destination == 0) {
            return super.onPreferenceTreeClick(preference);
        }
        NavHostFragment.findNavController(this).navigate(destination);
        // Returning true marks the click as handled.
        return true;
    }

    public PreferenceStore getPreferenceStore() {
        // Makes a new wrapper on each call over this screen's shared preferences.
        return new PreferenceStore(getPreferenceManager().getSharedPreferences());
    }
}

/*
 * The colour settings screen adds color_preferences and keeps two glow entries in fields. It gives
 * the glow switch a listener holding the glow category, the opacity and overflow-size entries, and
 * this fragment.
 */
package projekt.launcher.fragments.theming;

import android.os.Bundle;

import androidx.preference.Preference;

import com.android.launcher3.PreferenceChangeListener;

import projekt.launcher.R;
import projekt.launcher.fragments.SettingsFragment;

public final class ColorFragment extends SettingsFragment {
    public Preference glowPref;
    public Preference glowOverflowPref;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.color_preferences);
        // Assigned before the listener is made, so both fields are already set when the fragment
        // is handed over below.
        glowPref = findPreference("pref_glow_color");
        glowOverflowPref = findPreference("pref_glow_overflow");
        findPreference("pref_glow").setOnPreferenceChangeListener(new PreferenceChangeListener(
                findPreference("category_glow"), findPreference("pref_glow_opacity"), this,
                findPreference("pref_glow_overflow_size")));
    }
}

/*
 * The dock settings screen adds dock_preferences and ties three entries to listeners, each given
 * the entries it governs. Being a SettingsFragment, its entries still navigate by key.
 */
package projekt.launcher.fragments.layout.pages;

import android.os.Bundle;

import androidx.preference.Preference;

import com.android.launcher3.DockPreferenceChangeListener;
import com.android.launcher3.PreferenceChangeListener;

import projekt.launcher.R;
import projekt.launcher.fragments.SettingsFragment;

public final class InterfaceDockFragment extends SettingsFragment {
    public boolean isDockLocked;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Adds to the screen rather than replacing it, and ignores rootKey.
        addPreferencesFromResource(R.xml.dock_preferences);
        // Read once here, with false as the default; later changes to the stored value do not
        // reach this field.
        isDockLocked = getPreferenceManager().getSharedPreferences().getBoolean("pref_dock_locked", false);
        // The dock switch's listener gets the dock's dependent entries plus this fragment. Every
        // key must exist in dock_preferences, since findPreference returns null for a missing key
        // and setting a listener on null throws.
        findPreference("pref_dock_enabled").setOnPreferenceChangeListener(new DockPreferenceChangeListener(
                findPreference("pref_dock_shadow"), getTwoRowDockPreference(),
                findPreference("pref_dock_drawer_icon"), findPreference("pref_dock_height"), this,
                findPreference("pref_dock_style")));
        findPreference("pref_dock_background").setOnPreferenceChangeListener(new DockPreferenceChangeListener(
                findPreference("pref_dock_gradient"), findPreference("pref_dock_opacity"),
                findPreference("pref_dock_color"), findPreference("pref_dock_radius"),
                findPreference("pref_dock_outline"), findPreference("pref_dock_blur")));
        // The icon-text entry governs the label colour, size, shadow and colour-toggle entries.
        getDockIconPreference().setOnPreferenceChangeListener(new PreferenceChangeListener(
                findPreference("pref_dock_text_color"), findPreference("pref_dock_text_size"),
                findPreference("pref_dock_text_shadow"), findPreference("pref_dock_text_color_toggle")));
    }

    /**
     * Looks the entry up again on each call rather than caching it.
     */
    public Preference getTwoRowDockPreference() {
        return findPreference("pref_two_row_dock");
    }

    public Preference getDockIconPreference() {
        return findPreference("pref_dock_icon_text");
    }
}

/*
 * The icon settings screen adds iconography_preferences and gives the shape-override entry a click
 * listener with the shape labels and stored values. It gives the icon-shape entry a change
 * listener holding the colour entries and the override entry. An inner helper rereads the chosen
 * override shape from this screen's shared preferences.
 */
package projekt.launcher.fragments.theming;

import android.os.Bundle;

import androidx.preference.Preference;

import com.android.launcher3.PreferenceChangeListener;

import projekt.launcher.R;
import projekt.launcher.fragments.SettingsFragment;

public final class IconographyFragment extends SettingsFragment {
    public final IconShapeHelper iconShapeHelper = new IconShapeHelper();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.iconography_preferences);
        Preference iconShape = findPreference("pref_override_icon_shape");
        // Entries and values are read as two arrays that pair up by index, each label with the
        // value stored for it.
        iconShape.setOnPreferenceClickListener(new PreferenceChangeListener(this,
                getResources().getStringArray(R.array.icon_shape_entries), iconShape,
                getResources().getStringArray(R.array.icon_shape_values)));
        findPreference("pref_icon_shape").setOnPreferenceChangeListener(new PreferenceChangeListener(this,
                findPreference("pref_icon_shape_color_mode"), findPreference("pref_icon_shape_color"), iconShape));
    }

    public final class IconShapeHelper {
        public String iconShape;

        /**
         * Reads the chosen icon shape again.
         */
        public void refreshIconShape() {
            // Gives null when no override shape has been stored. It needs this fragment's
            // preference manager, so it can only run once the fragment has been created.
            iconShape = getPreferenceManager().getSharedPreferences().getString("pref_override_icon_shape", null);
        }
    }
}

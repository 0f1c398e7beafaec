/*
 * Builds the widget settings screen by inflating the widget preference XML, setting the enabled
 * state of its search-bar and smartspace switches, attaching a WidgetChangeListener to each of
 * seven entries, and showing or hiding the smartspace-related entries based on a feature flag. The
 * switches are looked up lazily, so they resolve only after the XML has been added.
 * updateEnabledStates keeps conflicting placements from being enabled together and enables the two
 * Google-specific entries only while a matching feature is on.
 */
package projekt.launcher.fragments.layout;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.android.launcher3.FeatureFlags;
import com.android.launcher3.PrefConstants;
import com.android.launcher3.PreferenceStore;
import com.android.launcher3.WidgetChangeListener;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import projekt.launcher.R;
import projekt.launcher.fragments.SettingsFragment;

public final class WidgetFragment extends SettingsFragment {

    /**
     * These keys share one visibility rule, applied in the loop at the end of onCreatePreferences.
     */
    public static final String[] smartspaceKeys = {
            "pref_smartspace",
            "google_smartspace",
            "pref_show_smartspace_in_dock"
    };
    /**
     * Each lazy lookup runs on its first getValue call and then keeps its result; requireNonNull
     * throws NullPointerException if the inflated XML has no such key, so none may be read before
     * addPreferencesFromResource.
     */
    public final Lazy workspaceSearchBarPref = LazyKt.lazy(
            () -> Objects.requireNonNull(findPreference("pref_show_workspace_search_bar")));
    public final Lazy dockSearchBarPref = LazyKt.lazy(
            () -> Objects.requireNonNull(findPreference("pref_show_dock_search_bar")));
    public final Lazy drawerSearchBarPref = LazyKt.lazy(
            () -> Objects.requireNonNull(findPreference("pref_show_drawer_search_bar")));
    public final Lazy smartspacePref = LazyKt.lazy(
            () -> Objects.requireNonNull(findPreference("pref_smartspace")));
    public final Lazy showSmartspaceInDockPref = LazyKt.lazy(
            () -> Objects.requireNonNull(findPreference("pref_show_smartspace_in_dock")));
    public final Lazy googleQsbPref = LazyKt.lazy(
            () -> Objects.requireNonNull(findPreference("google_qsb")));
    public final Lazy googleSmartspacePref = LazyKt.lazy(
            () -> Objects.requireNonNull(findPreference("google_smartspace")));

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.widget_preferences);
        // This must follow the inflation above, or the lazy lookups would find nothing and throw.
        updateEnabledStates();

        // Each listener receives this fragment and a distinct index from 0 to 6 that identifies
        // the switch it was attached to.
        getWorkspaceSearchBarPref().setOnPreferenceChangeListener(new WidgetChangeListener(this, 0));
        getDockSearchBarPref().setOnPreferenceChangeListener(new WidgetChangeListener(this, 1));
        ((SwitchPreference) drawerSearchBarPref.getValue()).setOnPreferenceChangeListener(new WidgetChangeListener(this, 2));
        getSmartspacePref().setOnPreferenceChangeListener(new WidgetChangeListener(this, 3));
        getShowSmartspaceInDockPref().setOnPreferenceChangeListener(new WidgetChangeListener(this, 4));
        ((Preference) googleQsbPref.getValue()).setOnPreferenceChangeListener(new WidgetChangeListener(this, 5));
        ((Preference) googleSmartspacePref.getValue()).setOnPreferenceChangeListener(new WidgetChangeListener(this, 6));

        for (String key : smartspaceKeys) {
            Preference pref = findPreference(key);
            PreferenceStore store = getPreferenceStore();
            // setPrefVisible gets true only when this flag equals PREF_FLAG_VALUE parsed as an
            // int; parseInt throws NumberFormatException if that constant is not integer text.
            int prefFlag = FeatureFlags.getPrefFlag();
            FeatureFlags.setPrefVisible(store, pref,
                    prefFlag == Integer.parseInt(PrefConstants.PREF_FLAG_VALUE));
        }
    }

    /**
     * A checked switch disables its rivals: the workspace search bar conflicts with the dock
     * search bar and with workspace smartspace, and dock smartspace conflicts with the dock search
     * bar and with workspace smartspace. For example, if only the dock search bar is checked, the
     * workspace search bar and dock smartspace are disabled while workspace smartspace stays
     * enabled. google_qsb stays enabled while any of the three search bars is checked, and
     * google_smartspace while either smartspace switch is checked.
     */
    public final void updateEnabledStates() {
        getWorkspaceSearchBarPref().setEnabled(
                !getSmartspacePref().isChecked() &&
                        !getDockSearchBarPref().isChecked());

        getDockSearchBarPref().setEnabled(
                !getShowSmartspaceInDockPref().isChecked() &&
                        !getWorkspaceSearchBarPref().isChecked());

        getShowSmartspaceInDockPref().setEnabled(
                !getDockSearchBarPref().isChecked() &&
                        !getSmartspacePref().isChecked());

        getSmartspacePref().setEnabled(
                !getShowSmartspaceInDockPref().isChecked() &&
                        !getWorkspaceSearchBarPref().isChecked());

        ((Preference) googleQsbPref.getValue()).setEnabled(
                getWorkspaceSearchBarPref().isChecked() ||
                        getDockSearchBarPref().isChecked() ||
                        ((SwitchPreference) drawerSearchBarPref.getValue()).isChecked());

        ((Preference) googleSmartspacePref.getValue()).setEnabled(
                getShowSmartspaceInDockPref().isChecked() ||
                        getSmartspacePref().isChecked());
    }

    /**
     * The cast throws ClassCastException if the XML entry for this key is not a SwitchPreference.
     */
    public final SwitchPreference getWorkspaceSearchBarPref() {
        return (SwitchPreference) workspaceSearchBarPref.getValue();
    }

    public final SwitchPreference getDockSearchBarPref() {
        return (SwitchPreference) dockSearchBarPref.getValue();
    }

    public final SwitchPreference getSmartspacePref() {
        return (SwitchPreference) smartspacePref.getValue();
    }

    public final SwitchPreference getShowSmartspaceInDockPref() {
        return (SwitchPreference) showSmartspaceInDockPref.getValue();
    }
}

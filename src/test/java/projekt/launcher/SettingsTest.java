/*
 * Robolectric tests that drive the launcher's settings screens through real clicks and preference
 * change listeners, then check which preferences are enabled, visible or stored. Every test starts
 * with open, which builds a fresh SettingsActivity, stores its navigation host in the shared host
 * field and clicks a root preference to move to one page. current then drains the main looper so
 * pending navigation finishes before it reads the shown fragment. Some tests flip static
 * FeatureFlags fields or the static drawer folder list, and reset them afterwards so later tests
 * see the usual values.
 */
package projekt.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.*;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.FeatureFlags;
import com.android.launcher3.allapps.PersonalWorkSlidingTabStrip;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.SettingsFragment;
import projekt.launcher.fragments.layout.WidgetFragment;
import projekt.launcher.fragments.layout.pages.*;
import projekt.launcher.fragments.theming.IconographyFragment;
import projekt.launcher.providers.DrawerFolderInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and read by current and by the tests' destination checks, so open must run
     * before either.
     */
    private NavHostFragment host;

    /**
     * Each call builds a new activity, so pages opened earlier in a test are left behind; the page
     * argument is a preference key on the root SettingsFragment.
     */
    private <T extends Fragment> T open(String page) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_host);
        ((SettingsFragment) current()).findPreference(page).performClick();
        return current();
    }

    /**
     * Idling the main looper first lets the click's navigation transaction commit; without it the
     * primary navigation fragment would still be the previous page.
     */
    private <T extends Fragment> T current() {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * keys is space-separated and each gets the "pref_" prefix, so "dock_shadow two_row_dock"
     * checks pref_dock_shadow and pref_two_row_dock, with the bare key as the failure message.
     */
    private static void assertEnabled(PreferenceFragmentCompat page, String keys, boolean enabled) {
        for (String key : keys.split(" ")) {
            assertEquals(key, enabled, page.findPreference("pref_" + key).isEnabled());
        }
    }

    @Test
    public void rootScreenOpensEachPage() {
        // Each root key doubles as the resource entry name of its navigation destination, which
        // lets the assertion compare them directly.
        String[] pages = {"widgetFragment", "interfaceDockFragment", "smartspaceFragment", "colorFragment",
                "iconographyFragment", "drawerFolderFragment"};
        for (String page : pages) {
            open(page);
            assertEquals(page, app.getResources().getResourceEntryName(
                    host.getNavController().getCurrentDestination().getId()));
        }
    }

    @Test
    public void widgetSwitchesDisableTheirRivals() {
        // Stored before the page opens, so the page reads it on creation; with it set, switches 0,
        // 4 and 6 start disabled.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_show_dock_search_bar", true).commit();
        WidgetFragment page = open("widgetFragment");
        PreferenceScreen switches = page.getPreferenceScreen();
        assertDisabled(switches, "046");
        // Unchecking switch 1 yields the baseline in which only 5 and 6 are disabled, the state
        // every loop pass starts and ends in.
        switches.getPreference(1).callChangeListener(false);
        // Which switches are disabled while only switch n is checked
        String[] disabled = {"136", "046", "6", "045", "135", "56", "56"};
        // Each pass checks only switch n and then unchecks it again; for n = 0 the entry "136"
        // means switches 1, 3 and 6 are disabled while 0, 2, 4 and 5 stay enabled.
        for (int n = 0; n < 7; n++) {
            assertDisabled(switches, "56");
            switches.getPreference(n).callChangeListener(true);
            assertTrue(((TwoStatePreference) switches.getPreference(n)).isChecked());
            assertDisabled(switches, disabled[n]);
            switches.getPreference(n).callChangeListener(false);
        }
        assertTrue(page.findPreference("pref_smartspace").isVisible());
        // The smartspace switch's visibility follows this flag when the page is built, so the page
        // is reopened after the change and the flag is set back to 1.
        FeatureFlags.PREF_FLAG = 0;
        page = open("widgetFragment");
        assertFalse(page.findPreference("pref_smartspace").isVisible());
        FeatureFlags.PREF_FLAG = 1;
    }

    /**
     * Digit i in disabled marks switch i as expected disabled: '0' + i is the character code of
     * that digit, so indexOf finds it; only the first seven preferences are checked.
     */
    private static void assertDisabled(PreferenceScreen switches, String disabled) {
        for (int i = 0; i < 7; i++) {
            Preference pref = switches.getPreference(i);
            assertEquals(pref.getKey(), disabled.indexOf('0' + i) < 0, pref.isEnabled());
        }
    }

    @Test
    public void dockSwitchesSetTheirDependents() {
        InterfaceDockFragment page = open("interfaceDockFragment");
        Preference iconText = page.findPreference("pref_dock_icon_text");
        String text = "dock_text_color dock_text_size dock_text_shadow dock_text_color_toggle";
        // After two clicks the text preferences are disabled, and a third click enables them.
        iconText.performClick();
        iconText.performClick();
        assertEnabled(page, text, false);
        iconText.performClick();
        assertEnabled(page, text, true);

        Preference dock = page.findPreference("pref_dock_enabled");
        dock.performClick();
        assertEnabled(page, "dock_shadow two_row_dock dock_drawer_icon dock_height dock_icon_text", false);
        assertFalse(page.findPreference("pref_dock_style").isVisible());
        // Pass 0 sets neither flag, pass 1 only calendar support and pass 2 only the dock lock;
        // the two-row dock stays enabled only in pass 0, while the other dependents and the style
        // return each time the dock is switched back on.
        for (int i = 0; i < 3; i++) {
            FeatureFlags.CALENDAR_SUPPORTED = i == 1;
            page.isDockLocked = i == 2;
            dock.performClick();
            assertEnabled(page, "dock_shadow dock_drawer_icon dock_height dock_icon_text", true);
            assertEquals(i == 0, page.getTwoRowDockPreference().isEnabled());
            assertTrue(page.findPreference("pref_dock_style").isVisible());
            dock.performClick();
        }
        FeatureFlags.CALENDAR_SUPPORTED = false;

        Preference background = page.findPreference("pref_dock_background");
        String dependents = "dock_color dock_radius dock_outline dock_blur";
        // The first click enables the gradient, opacity and every dependent, and the second
        // disables them all.
        background.performClick();
        assertEnabled(page, "dock_gradient dock_opacity " + dependents, true);
        background.performClick();
        assertEnabled(page, "dock_gradient dock_opacity " + dependents, false);
        // The dependents follow the gradient switch as it was before this change
        background.performClick();
        assertEnabled(page, "dock_gradient dock_opacity", true);
        assertEnabled(page, dependents, false);
    }

    @Test
    public void calendarSwitchWaitsForThePermission() {
        PreferenceFragmentCompat page = open("smartspaceFragment");
        TwoStatePreference calendar = page.findPreference("pref_smartspace_calendar");
        String dependents = "calendar_events calendar_all_day calendar_app calendar_reminders";
        // With the permission granted the switch toggles at once, and turning it off disables all
        // four dependents.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        calendar.performClick();
        assertTrue(calendar.isChecked());
        calendar.performClick();
        assertFalse(calendar.isChecked());
        assertEnabled(page, dependents, false);

        // Once denied, a click starts the permission activity instead; the test builds it from the
        // started intent and feeds it a denial, and the switch must remain unchecked.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR);
        calendar.performClick();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        dexter.onRequestPermissionsResult(42, new String[] {Manifest.permission.READ_CALENDAR},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(calendar.isChecked());
    }

    @Test
    public void glowSwitchRemovesAndRestoresGlowPreferences() {
        PreferenceFragmentCompat page = open("colorFragment");
        PreferenceCategory category = page.findPreference("category_glow");
        // Turning glow off leaves one preference in the category, and turning it back on restores
        // all five.
        page.findPreference("pref_glow").performClick();
        assertEquals(1, category.getPreferenceCount());
        page.findPreference("pref_glow").performClick();
        assertEquals(5, category.getPreferenceCount());
    }

    @Test
    public void iconShapeDialogAndSwitch() {
        IconographyFragment page = open("iconographyFragment");
        Preference shape = page.findPreference("pref_override_icon_shape");
        shape.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("square", shape.getSharedPreferences().getString(shape.getKey(), null));
        assertEquals("Square", shape.getSummary());
        assertEquals("square", page.iconShapeHelper.iconShape);

        ListPreference mode = page.findPreference("pref_icon_shape_color_mode");
        Preference color = page.findPreference("pref_icon_shape_color");
        Preference toggle = page.findPreference("pref_icon_shape");
        // Off hides the mode, color and shape rows; on with "static" shows all three, and
        // "dynamic" hides only the color row.
        toggle.callChangeListener(false);
        assertFalse(mode.isVisible() || color.isVisible() || shape.isVisible());
        mode.setValue("static");
        toggle.callChangeListener(true);
        assertTrue(mode.isVisible() && color.isVisible() && shape.isVisible());
        mode.setValue("dynamic");
        toggle.callChangeListener(true);
        assertFalse(color.isVisible());
        // On a legacy device, switching off hides the mode row but keeps the shape row visible;
        // the flag is reset straight away.
        FeatureFlags.IS_LEGACY_DEVICE = true;
        toggle.callChangeListener(false);
        FeatureFlags.IS_LEGACY_DEVICE = false;
        assertFalse(mode.isVisible());
        assertTrue(shape.isVisible());
    }

    @Test
    public void iconPreviewRefreshesOnClick() {
        Fragment page = open("iconographyFragment");
        LinearLayout row = page.requireView().findViewById(R.id.icon_row);
        int shown = row.getChildCount();
        // The added package should make the refreshed row gain one icon, and the progress view
        // must be gone once loading ends.
        shadowOf(app.getPackageManager()).addPackage("com.example.mail");
        ((View) row.getParent()).performClick();
        assertEquals(shown + 1, row.getChildCount());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.icon_progress).getVisibility());
    }

    @Test
    public void drawerFolderRowTogglesOrOpensTheSelectScreen() {
        DrawerFolderInfo folder = new DrawerFolderInfo();
        ComponentName mail = new ComponentName("com.example.mail", "Main");
        folder.contents.add(LauncherTest.item("Mail", 0));
        folder.contents.get(0).intent = new Intent().setComponent(mail);
        folder.contents.add(LauncherTest.item("Note", 1));
        // The page reads folders from this static list, so it is cleared in finally to keep the
        // folder out of other tests.
        PersonalWorkSlidingTabStrip.drawerFolders.add(folder);
        try {
            DrawerFolderFragment page = open("drawerFolderFragment");
            RecyclerView list = (RecyclerView) page.requireView();
            page.selectionMode = true;
            // Rebinding row 0 and idling applies the new mode to the row's views before they are
            // clicked.
            list.getAdapter().notifyItemChanged(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            CheckBox box = list.getChildAt(0).findViewById(R.id.folder_select);
            // In selection mode a tap ticks the row's checkbox; outside it, the tap opens the
            // select screen.
            list.getChildAt(0).performClick();
            assertTrue(box.isChecked());

            page.selectionMode = false;
            list.getAdapter().notifyItemChanged(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            list.getChildAt(0).performClick();
            Fragment select = current();
            assertEquals(R.id.drawerFolderSelectFragment, host.getNavController().getCurrentDestination().getId());
            // The select screen receives the component of the folder's Mail entry as its only
            // selected item and remembers the tapped folder as current.
            assertArrayEquals(new ComponentName[] {mail}, select.requireArguments().getParcelableArray("selected_items"));
            assertSame(folder, page.currentFolder);
        } finally {
            PersonalWorkSlidingTabStrip.drawerFolders.clear();
        }
    }
}

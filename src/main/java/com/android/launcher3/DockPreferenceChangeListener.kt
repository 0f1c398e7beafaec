/*
 * Gives one preference-change listener three behaviours, picked by the constructor used. Each
 * constructor fixes mode and stores six objects in fields typed Any. onPreferenceChange casts them
 * back according to mode. In modes 1 and 2 the field names do not match what they hold: the
 * constructor assignments decide each field's content, and the casts must agree with them. Mode 0
 * toggles the dock settings together. Mode 1 asks for calendar permission. Mode 2 enables a switch
 * and its dependents.
 */
package com.android.launcher3

import android.Manifest
import androidx.preference.Preference
import androidx.preference.SwitchPreference

import com.karumi.dexter.Dexter

import projekt.launcher.fragments.layout.pages.InterfaceDockFragment
import projekt.launcher.fragments.layout.widgets.Smartspace
import projekt.launcher.preferences.ColorPickerPreference
import projekt.launcher.preferences.SeekBarPreference

class DockPreferenceChangeListener : Preference.OnPreferenceChangeListener {
    // Selects which group of preferences the constructor was given and the listener updates
    val mode: Int
    /**
     * The fields are typed Any because each constructor stores objects of different types in the
     * same field.
     */
    val twoRowDock: Any
    val appDrawerIcon: Any
    val dockHeight: Any
    val dockShadow: SwitchPreference
    val dockStyle: Any
    val fragment: Any
    constructor(
        dockShadow: SwitchPreference,
        twoRowDock: Preference,
        appDrawerIcon: Preference,
        dockHeight: Preference,
        fragment: InterfaceDockFragment,
        dockStyle: SeekBarPreference
    ) {
        mode = 0
        this.dockShadow = dockShadow
        this.twoRowDock = twoRowDock
        this.appDrawerIcon = appDrawerIcon
        this.dockHeight = dockHeight
        this.fragment = fragment
        this.dockStyle = dockStyle
    }
    constructor(
        appDrawerIcon: Smartspace,
        dockShadow: SwitchPreference,
        twoRowDock: SwitchPreference,
        fragment: SmartspaceCalendarPreference,
        dockHeight: Preference,
        dockStyle: SwitchPreference
    ) {
        mode = 1
        this.dockShadow = dockShadow
        // This constructor swaps the last two: the twoRowDock field holds the dockHeight argument,
        // and the dockHeight field holds the twoRowDock argument.
        this.twoRowDock = dockHeight
        this.appDrawerIcon = appDrawerIcon
        this.dockHeight = twoRowDock
        this.fragment = fragment
        this.dockStyle = dockStyle
    }
    constructor(
        dockShadow: SwitchPreference,
        dockHeight: SeekBarPreference,
        twoRowDock: ColorPickerPreference,
        appDrawerIcon: SeekBarPreference,
        dockStyle: SwitchPreference,
        fragment: SwitchPreference
    ) {
        mode = 2
        this.dockShadow = dockShadow
        this.twoRowDock = twoRowDock
        this.appDrawerIcon = appDrawerIcon
        // This constructor also swaps: the dockHeight field holds the dockStyle switch, and the
        // dockStyle field holds the dockHeight seek bar.
        this.dockHeight = dockStyle
        this.fragment = fragment
        this.dockStyle = dockHeight
    }
    /**
     * @param preference The changed preference
     * @param obj The new value of the preference
     * @return True to update the state of the preference with the new value in newValue
     */
    override fun onPreferenceChange(preference: Preference?, obj: Any?): Boolean {
        return when (mode) {
            0 -> {
                // The cast throws if the new value is null or not a Boolean.
                val value = obj as Boolean
                (dockShadow as SwitchPreference).isEnabled = value
                (twoRowDock as Preference).isEnabled = value
                (appDrawerIcon as Preference).isEnabled = value
                (dockHeight as Preference).isEnabled = value
                val fragment = fragment as InterfaceDockFragment
                // The two-row option is enabled only when the switch is on, the dock is not locked
                // and calendar is unsupported.
                fragment.getTwoRowDockPreference()
                    .isEnabled =
                        value && !fragment.isDockLocked && !FeatureFlags.isCalendarSupported()
                fragment.getDockIconPreference().isEnabled = value
                (dockStyle as SeekBarPreference).isVisible = value
                true
            }
            1 -> {
                val smartspaceCalendar = appDrawerIcon as Smartspace
                val cal = fragment as SmartspaceCalendarPreference
                // The new value obj and the preferences are handed to CalendarPermissionListener,
                // which runs once Dexter finishes the READ_CALENDAR check.
                Dexter.withContext(smartspaceCalendar.requireContext())
                    .withPermission(Manifest.permission.READ_CALENDAR)
                    .withListener(
                        CalendarPermissionListener(
                            dockShadow as SwitchPreference,
                            obj,
                            dockHeight as SwitchPreference,
                            smartspaceCalendar,
                            cal,
                            twoRowDock as Preference,
                            dockStyle as SwitchPreference
                        )
                    )
                    .check()
                // Returning false leaves the stored value unchanged at this point.
                false
            }
            else -> {
                val checked = obj as Boolean
                // This is read before the next line changes the switch's enabled state. If the
                // switch was disabled and checked is true, the switch becomes enabled, but the
                // four dependents stay disabled.
                val dependentsEnabled = (dockShadow as SwitchPreference).isEnabled && checked
                dockShadow.isEnabled = checked
                (dockStyle as SeekBarPreference).isEnabled = checked
                (twoRowDock as ColorPickerPreference).isEnabled = dependentsEnabled
                (appDrawerIcon as SeekBarPreference).isEnabled = dependentsEnabled
                (dockHeight as SwitchPreference).isEnabled = dependentsEnabled
                (fragment as SwitchPreference).isEnabled = dependentsEnabled
                true
            }
        }
    }
}

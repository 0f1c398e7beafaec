/*
 * One class acts as five different callbacks, chosen by the constructor used: a database row
 * mapper, an icon-shape click handler, and three preference-change handlers for glow, icon-shape
 * colour and dock text settings. Each constructor stores a type code and puts its four arguments
 * into untyped slots. Each callback casts those slots back to the types its constructor stored.
 * Only onPreferenceChange reads type, so onPreferenceClick and mapRows must be registered only on
 * instances built by their matching constructors, or the casts throw ClassCastException.
 */
package com.android.launcher3

import android.database.sqlite.SQLiteDatabase
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import projekt.launcher.fragments.theming.ColorFragment
import projekt.launcher.fragments.theming.IconographyFragment
import projekt.launcher.preferences.ColorPickerPreference
import projekt.launcher.preferences.SeekBarPreference

class PreferenceChangeListener : LauncherDatabase.RowMapper, Preference.OnPreferenceClickListener,
    Preference.OnPreferenceChangeListener {

    // Selects which of the listeners below this instance acts as
    val type: Int
    /**
     * These four slots hold the constructor arguments in order, and what each one means depends on
     * type.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        preferenceCategory: PreferenceCategory,
        seekBarPreference: SeekBarPreference,
        colorFragment: ColorFragment,
        glowOverflow: SeekBarPreference
    ) {
        // Type 1 is the glow switch: the category plus the preferences it adds or removes.
        type = 1
        first = preferenceCategory
        second = seekBarPreference
        third = colorFragment
        fourth = glowOverflow
    }

    constructor(
        iconographyFragment: IconographyFragment,
        listPreference: ListPreference,
        colorPickerPreference: ColorPickerPreference,
        preference: Preference
    ) {
        // Type 3 is the icon-shape switch, which controls colour-mode, colour-picker and override
        // visibility.
        type = 3
        first = iconographyFragment
        second = listPreference
        third = colorPickerPreference
        fourth = preference
    }

    constructor(
        iconographyFragment: IconographyFragment,
        entries: Array<String>,
        iconShapeOverride: Preference,
        entryValues: Array<String>
    ) {
        // onPreferenceChange has no branch for type 2. Its slots are read by onPreferenceClick,
        // with entries and entryValues as parallel arrays.
        type = 2
        first = iconographyFragment
        second = entries
        third = iconShapeOverride
        fourth = entryValues
    }

    constructor(dockIconTextColor: ColorPickerPreference, dockIconTextSize: SeekBarPreference, shadowPreference: SwitchPreference, iconTextColorToggle: SwitchPreference) {
        // onPreferenceChange handles type 4 in its else branch.
        type = 4
        first = dockIconTextColor
        second = dockIconTextSize
        third = shadowPreference
        fourth = iconTextColorToggle
    }

    constructor(database: LauncherDatabase, sql: String, defaults: Map<String, Any>, options: QueryResult.Options) {
        // Type 0 supplies mapRows with the database, query text, default values and options.
        type = 0
        first = database
        second = sql
        third = defaults
        fourth = options
    }

    /**
     * Opens a list dialog of icon shapes. IconShapesAction gets the parallel entries and
     * entryValues so it can map a tapped row to its stored value. Returning true marks the click
     * as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = first as IconographyFragment
        val entries = second as Array<String>
        val iconShapePreference = third as Preference
        val entryValues = fourth as Array<String>
        val adapter = IconShapeAdapter(fragment.requireContext())
        val builder: AlertDialog.Builder = PreferenceDialogState(fragment.requireContext())
        val action = IconShapesAction(
            entries,
            fragment,
            iconShapePreference,
            entryValues
        )
        builder.setAdapter(adapter, action)
        builder.show()
        return true
    }

    /**
     * Runs the SQL with an empty argument array, so the query must contain no ? placeholders. The
     * cursor goes to mapCursor with a RowCollector built from the database, defaults and options.
     */
    override fun mapRows(data: Any): QueryResult {
        return LauncherDatabase.mapCursor(
            (data as SQLiteDatabase).rawQuery(
                second as String,
                arrayOfNulls(0)
            ), RowCollector(first as LauncherDatabase, third as Map<String, Any>, fourth as QueryResult.Options)
        ) as QueryResult
    }

    /**
     * obj is the new value and is cast to Boolean, so every branch assumes a two-state preference.
     * Returning true lets the new value be kept.
     */
    override fun onPreferenceChange(preference: Preference?, obj: Any?): Boolean {
        when (type) {
            1 -> {
                val category = first as PreferenceCategory
                val glowOpacity = second as SeekBarPreference
                val colorFragment = third as ColorFragment
                val glowOverflow = fourth as SeekBarPreference
                val enabled = obj as Boolean
                // The glow preferences are added to or removed from the category, so they are
                // fully hidden rather than greyed out.
                if (enabled) {
                    category.addPreference(glowOpacity)
                    category.addPreference(colorFragment.glowPref)
                    category.addPreference(colorFragment.glowOverflowPref)
                    category.addPreference(glowOverflow)
                } else {
                    category.removePreference(glowOpacity)
                    category.removePreference(colorFragment.glowPref)
                    category.removePreference(colorFragment.glowOverflowPref)
                    category.removePreference(glowOverflow)
                }
                return true
            }

            3 -> {
                val fragment = first as IconographyFragment
                val iconShapeColorMode = second as ListPreference
                val iconShapeColorPickerPreference = third as ColorPickerPreference
                val iconShapeOverride = fourth as Preference
                // The icon shape is refreshed before the dependent preferences' visibility is
                // updated.
                fragment.iconShapeHelper.refreshIconShape()
                val enabled = obj as Boolean
                iconShapeColorMode.isVisible = enabled
                // The picker shows only if the switch is on and the mode is "static". For example,
                // switch on with a different mode keeps the picker hidden.
                iconShapeColorPickerPreference.isVisible = enabled && iconShapeColorMode.value == "static"
                // On legacy devices the override preference keeps whatever visibility it already
                // had.
                if (!FeatureFlags.IS_LEGACY_DEVICE) {
                    iconShapeOverride.isVisible = enabled
                }
                return true
            }

            else -> {
                // This branch also catches any type without its own case.
                val dockIconTextColor = first as ColorPickerPreference
                val dockIconTextSize = second as SeekBarPreference
                val shadowPreference = third as SwitchPreference
                val iconTextColorToggle = fourth as SwitchPreference
                val enabled = obj as Boolean
                // Unlike the other branches, these four stay visible and are only greyed out when
                // the switch is off.
                dockIconTextColor.isEnabled = enabled
                dockIconTextSize.isEnabled = enabled
                shadowPreference.isEnabled = enabled
                iconTextColorToggle.isEnabled = enabled
                return true
            }
        }
    }
}

/*
 * Drives an analog clock icon by setting a drawable level on each hand layer from the current
 * time. baseDrawable must be set before findLayers, which locates the LayerDrawable holding the
 * hands. updateLayers then reads the shared Calendar and the per-hand indices and offsets to set
 * each level. copy clones the settings onto a new drawable instance and then looks up that
 * instance's layers.
 */
package com.android.launcher3

import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import java.util.Calendar

class ClockLayerState {
    var layers: LayerDrawable? = null
    var scale = 0f
    var hourLayerIndex = 0
    var minuteLayerIndex = 0
    var secondLayerIndex = 0
    var hourOffset = 0
    var minuteOffset = 0
    var secondOffset = 0
    var baseDrawable: Drawable? = null
    val calendar: Calendar = Calendar.getInstance()

    // Sets each hand layer's level from the current time; returns true if any level changed.
    fun updateLayers(): Boolean {
        calendar.setTimeInMillis(System.currentTimeMillis())
        // Adding 12 first keeps the result non-negative when the offset exceeds the hour, for
        // offsets up to 12; e.g. HOUR 3 and hourOffset 5 give (12+3-5)%12 = 10.
        val hourPos = (12 + calendar[Calendar.HOUR] - hourOffset) % 12
        val minutePos = (60 + calendar[Calendar.MINUTE] - minuteOffset) % 60
        val secondPos = (60 + calendar[Calendar.SECOND] - secondOffset) % 60
        var invalidate = false
        // An index of -1 skips that hand; setLevel's result marks whether the drawable needs
        // redrawing.
        if (hourLayerIndex != -1) {
            // Minutes are added so the hour hand moves within the hour: hourPos 10 at minute 30
            // gives level 630.
            invalidate = layers?.getDrawable(hourLayerIndex)?.setLevel(hourPos * 60 + calendar[Calendar.MINUTE]) == true
        }
        if (minuteLayerIndex != -1) {
            // This adds the raw HOUR times 60, not the offset-adjusted hourPos.
            invalidate = invalidate or (layers?.getDrawable(minuteLayerIndex)?.setLevel(minutePos + calendar[Calendar.HOUR] * 60) == true)
        }
        return if (secondLayerIndex != -1) {
            // Seconds are scaled by 10, giving levels 0 to 590.
            invalidate or (layers?.getDrawable(secondLayerIndex)?.setLevel(secondPos * 10) == true)
        } else invalidate
    }

    /**
     * Returns null when baseDrawable is null or none of the three cases match.
     */
    fun findLayers(): LayerDrawable? {
        return if (baseDrawable is LayerDrawable) {
            baseDrawable as LayerDrawable
        } else if (FeatureFlags.ADAPTIVE_ICON_WINDOW_ANIM &&
            baseDrawable is AdaptiveIconDrawable) {
            (baseDrawable as AdaptiveIconDrawable).foreground as? LayerDrawable
        } else if (baseDrawable is DynamicAdaptiveIconDrawable) {
            if ((baseDrawable as DynamicAdaptiveIconDrawable?)!!.foreground is LayerDrawable) {
                ((baseDrawable as DynamicAdaptiveIconDrawable?)!!.foreground
                    as? LayerDrawable)
            } else null
        } else null
    }

    fun copy(): ClockLayerState {
        val copy = ClockLayerState()
        copy.scale = scale
        copy.hourLayerIndex = hourLayerIndex
        copy.minuteLayerIndex = minuteLayerIndex
        copy.secondLayerIndex = secondLayerIndex
        copy.hourOffset = hourOffset
        copy.minuteOffset = minuteOffset
        copy.secondOffset = secondOffset
        // newDrawable gives the copy its own Drawable instance, or null when there is no constant
        // state.
        copy.baseDrawable = baseDrawable?.constantState?.newDrawable()
        // This must follow the line above so that layers points into the copy's drawable, not the
        // source's.
        copy.layers = copy.findLayers()
        return copy
    }
}

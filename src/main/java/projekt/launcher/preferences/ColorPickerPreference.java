/*
 * A preference that adds nothing to the base Preference; it only passes the context and XML
 * attributes on.
 */
package projekt.launcher.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class ColorPickerPreference extends Preference {

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Subclasses the AndroidX SeekBarPreference under this package's name without changing it; only
 * the inflation constructor is given.
 */
package projekt.launcher.preferences;

import android.content.Context;
import android.util.AttributeSet;

public class SeekBarPreference extends androidx.preference.SeekBarPreference {

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

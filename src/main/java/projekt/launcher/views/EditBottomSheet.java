/*
 * A sheet built from layout XML. When shown, it titles itself with the item's title and adds
 * itself to the launcher's overlay layout.
 */
package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

import projekt.launcher.R;

public class EditBottomSheet extends LinearLayout {

    public EditBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs an edit_title child. The sheet must have no parent yet, because addView throws
     * IllegalStateException for a view that already has one.
     */
    public void show(ItemInfo info, View icon) {
        ((TextView) findViewById(R.id.edit_title)).setText(info.title);
        Launcher.getLauncher(getContext()).overlayLayout.addView(this);
    }
}

/*
 * A bar holding one "open" button whose ClickActionListener gets the package manager, the package
 * name and this sheet. The tests expect a click to load the package's launcher activity into
 * componentLoader.loaded and remove the sheet. For a package with no launcher activity, they
 * expect loaded to stay null and the sheet to stay in place.
 */
package projekt.launcher.views;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.launcher3.ClickActionListener;

import projekt.launcher.R;

public class AppInfoBottomSheet extends LinearLayout {
    public final ComponentLoader componentLoader;

    public AppInfoBottomSheet(Context context, String packageName) {
        super(context);
        componentLoader = new ComponentLoader(context.getPackageManager());
        Button open = new Button(context);
        open.setText(R.string.app_info_open);
        open.setOnClickListener(new ClickActionListener(context.getPackageManager(), packageName, this));
        addView(open);
    }

    public static final class ComponentLoader {
        public final PackageManager pm;
        /**
         * null until load runs, and again after a failed load.
         */
        public ActivityInfo loaded;

        public ComponentLoader(PackageManager pm) {
            this.pm = pm;
        }

        /**
         * Runs synchronously. onLoaded runs after either outcome, and loaded is set to null on
         * failure so no earlier result survives.
         */
        public void load(ComponentName component, Runnable onLoaded) {
            try {
                loaded = pm.getActivityInfo(component, 0);
            } catch (PackageManager.NameNotFoundException e) {
                loaded = null;
            }
            onLoaded.run();
        }
    }
}

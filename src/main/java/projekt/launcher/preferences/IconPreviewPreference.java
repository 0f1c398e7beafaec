/*
 * Each bind inflates preference_icon_preview and fills its row with up to five app icons through
 * refreshIcons. The installed-app list is kept in a field between binds. The tap listener gets
 * this preference, the row and the progress bar.
 */
package projekt.launcher.preferences;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.android.launcher3.ClickActionListener;

import java.util.List;

import projekt.launcher.R;

/**
 * A row of installed apps' icons; a tap loads the apps again.
 */
public class IconPreviewPreference extends Preference {
    public static final int PREVIEW_COUNT = 5;

    /**
     * null until the first refresh; after that the list is reused until a refresh asks for a
     * reload.
     */
    private List<ApplicationInfo> apps;

    public IconPreviewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_icon_preview);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        LinearLayout row = (LinearLayout) holder.findViewById(R.id.icon_row);
        ProgressBar progressBar = (ProgressBar) holder.findViewById(R.id.icon_progress);
        holder.itemView.setOnClickListener(new ClickActionListener(this, row, progressBar));
        // Without a reload, a rebind reuses the stored list instead of asking the package manager
        // again.
        refreshIcons(row, progressBar, false);
    }

    public void refreshIcons(LinearLayout row, ProgressBar progressBar, boolean reload) {
        // Both visibility changes happen inside this one call, so the bar is visible only while
        // this method runs.
        progressBar.setVisibility(View.VISIBLE);
        PackageManager pm = getContext().getPackageManager();
        // Queries the installed apps only on the first call or when a reload is forced.
        if (reload || apps == null) {
            apps = pm.getInstalledApplications(0);
        }
        // Clears the icons of an earlier call, so repeated refreshes do not stack.
        row.removeAllViews();
        // Shows the first PREVIEW_COUNT apps: 3 installed apps give 3 icons, 12 give 5, and none
        // gives an empty row.
        for (ApplicationInfo app : apps.subList(0, Math.min(PREVIEW_COUNT, apps.size()))) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(app.loadIcon(pm));
            row.addView(icon);
        }
        progressBar.setVisibility(View.GONE);
    }
}

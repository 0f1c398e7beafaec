/*
 * Shows a scrolling list of icon choices in one of two modes fixed at creation. With no
 * "icon_pack" extra it lists every installed app's icon by package name; otherwise it lists each
 * drawable name found in the pack's XML. onCreate reads the extras and builds the list with an
 * IconAdapter, whose constructor gathers the names once and whose binding fetches each icon as its
 * row appears. A row tap goes to ClickActionListener, and the tests expect it to finish the
 * activity and save the choice as icons/<icon_key>.png for the item held in editingItem.
 */
package projekt.launcher.activities;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.ClickActionListener;
import com.android.launcher3.IconManager;
import com.android.launcher3.ItemInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lists the installed apps' icons, or the drawables that the icon pack named by the
 * "icon_pack" extra lists in its res/xml/drawable.xml, for the item being edited.
 */
public class ChooseIconActivity extends Activity {
    /**
     * Static, so it must be set before the activity starts. Being weak, it does not keep the item
     * alive, and an empty reference means no item is being edited; the tests expect nothing to be
     * saved then.
     */
    public static WeakReference<ItemInfo> editingItem = new WeakReference<>(null);

    public boolean useAppIcons;
    public IconManager iconManager;
    public String iconPackName;
    public String iconKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconManager = new IconManager(this);
        // null when the extra is absent, which selects app mode below.
        iconPackName = getIntent().getStringExtra("icon_pack");
        // Only stored here; the tests use it as the file name of the saved icon.
        iconKey = getIntent().getStringExtra("icon_key");
        useAppIcons = iconPackName == null;
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads iconManager, iconPackName and useAppIcons in its constructor, so they
        // must be assigned before this line.
        list.setAdapter(new IconAdapter(this));
        setContentView(list);
    }

    /**
     * Static with an explicit outer reference; only the list of the active mode is ever filled,
     * and the other stays empty.
     */
    public static final class IconAdapter extends RecyclerView.Adapter<IconViewHolder> {
        public final ChooseIconActivity outer;
        public final ArrayList<String> packageNames = new ArrayList<>();
        public final ArrayList<String> componentNames = new ArrayList<>();

        public IconAdapter(ChooseIconActivity outer) {
            this.outer = outer;
            PackageManager pm = outer.getPackageManager();
            if (outer.useAppIcons) {
                // Every installed app becomes one row, in the order the package manager returns
                // them.
                for (ApplicationInfo app : pm.getInstalledApplications(0)) {
                    packageNames.add(app.packageName);
                }
                // Returning here keeps componentNames empty in app mode.
                return;
            }
            try {
                Resources res = pm.getResourcesForApplication(outer.iconPackName);
                // getIdentifier gives 0 when the pack has no res/xml/drawable, and getXml then
                // throws Resources.NotFoundException, which is caught below.
                XmlResourceParser parser = res.getXml(res.getIdentifier("drawable", "xml", outer.iconPackName));
                // Walks every parse event until the end of the document. Each <item> start tag
                // adds its drawable attribute, so two item tags naming "a" and "b" give two rows,
                // "a" then "b"; other tags are skipped.
                for (int type; (type = parser.next()) != XmlPullParser.END_DOCUMENT; ) {
                    if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        componentNames.add(parser.getAttributeValue(null, "drawable"));
                    }
                }
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException
                    | XmlPullParserException | IOException e) {
                // Any failure is only logged; names read before the error are kept, so the list
                // may be partial or empty.
                Log.w("ChooseIconActivity", "No icons in " + outer.iconPackName, e);
            }
        }

        @Override
        public int getItemCount() {
            // In pack mode, 40 drawable names give 40 rows however many apps are installed.
            return (outer.useAppIcons ? packageNames : componentNames).size();
        }

        @Override
        public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new IconViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(IconViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            Drawable icon;
            if (outer.useAppIcons) {
                String packageName = packageNames.get(position);
                try {
                    // A package removed since the list was built leaves its row showing the name
                    // with no icon.
                    icon = outer.getPackageManager().getApplicationIcon(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    icon = null;
                }
                row.setText(packageName);
                // A null tag marks the row as an app choice rather than a pack icon.
                row.setTag(null);
            } else {
                String name = componentNames.get(position);
                icon = outer.iconManager.getPackIcon(outer.iconPackName, name);
                row.setText(name);
                // A pack icon's row carries its name as the label.
                row.setTag(name);
            }
            // Passing null clears whatever icon a recycled row held before.
            row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            // A fresh listener is made on each bind, holding this adapter, the holder and the pack
            // names.
            row.setOnClickListener(new ClickActionListener(this, holder, componentNames));
        }
    }

    public static final class IconViewHolder extends RecyclerView.ViewHolder {

        public IconViewHolder(View itemView) {
            super(itemView);
        }
    }
}

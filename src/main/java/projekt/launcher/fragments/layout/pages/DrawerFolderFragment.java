/*
 * Builds a plain vertical list of the drawer folders kept in the static
 * PersonalWorkSlidingTabStrip.drawerFolders list, the same list the launcher's drawer tabs are
 * built from. Each row is inflated from drawer_folder_row and bound with the folder's title and
 * with a tick box that shows only while selectionMode is true. Each row also gets a
 * ClickActionListener given the holder, the box and the folder.
 */
package projekt.launcher.fragments.layout.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.ClickActionListener;
import com.android.launcher3.allapps.PersonalWorkSlidingTabStrip;

import projekt.launcher.R;
import projekt.launcher.providers.DrawerFolderInfo;

/**
 * Lists the drawer folders; in selection mode each row has a box to tick.
 */
public final class DrawerFolderFragment extends Fragment {
    public DrawerFolderInfo currentFolder;
    /**
     * Read when a row is bound, so a change affects rows only as they are bound again.
     */
    public boolean selectionMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RecyclerView.Adapter<FolderViewHolder>() {
            @Override
            public int getItemCount() {
                // The count is read from the shared static list on each call; two folders give two
                // rows.
                return PersonalWorkSlidingTabStrip.drawerFolders.size();
            }

            @Override
            public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView attaches the row itself;
                // inflating against parent still applies its layout params.
                return new FolderViewHolder(DrawerFolderFragment.this,
                        inflater.inflate(R.layout.drawer_folder_row, parent, false));
            }

            @Override
            public void onBindViewHolder(FolderViewHolder holder, int position) {
                // The position indexes straight into the shared list, so the list's order is the
                // row order.
                DrawerFolderInfo folder = PersonalWorkSlidingTabStrip.drawerFolders.get(position);
                holder.title.setText(folder.title);
                // GONE rather than INVISIBLE, so outside selection mode the box takes no room.
                holder.selectBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(new ClickActionListener(holder, holder.selectBox, folder));
            }
        });
        return list;
    }

    /**
     * Looks up the title and the box once per row, so binding does not search the view tree again.
     */
    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final DrawerFolderFragment outer;
        public final TextView title;
        public final CheckBox selectBox;

        public FolderViewHolder(DrawerFolderFragment outer, View row) {
            super(row);
            this.outer = outer;
            title = row.findViewById(R.id.folder_title);
            selectBox = row.findViewById(R.id.folder_select);
        }
    }
}

/*
 * One click listener serves five screens: each constructor fixes an action type from 0 to 4 and
 * fills three untyped slots, which onClick casts back by that type. Type 0 saves the picked icon
 * for the item being edited and closes the icon chooser. Type 1 either opens folder selection or
 * toggles a checkbox. Type 2 refreshes icon previews. Type 3 starts a widget configuration intent,
 * and the default case loads an app's launch component into an app info sheet. Which constructor
 * ran is the only thing that ties each slot's contents to the cast used for it.
 */
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import projekt.launcher.R;
import projekt.launcher.activities.ChooseIconActivity;
import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.preferences.IconPreviewPreference;
import projekt.launcher.providers.DrawerFolderInfo;
import projekt.launcher.views.AppInfoBottomSheet;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; only the constructors set it, always to 0 through 4, with 4
     * handled by the default branch.
     */
    public final int actionType;
    /**
     * first, second and payload hold the constructor arguments in order; their types depend on
     * actionType.
     */
    public final Object first;
    public final Object second;
    public final Object payload;

    public ClickActionListener(ChooseIconActivity.IconAdapter adapter, ChooseIconActivity.IconViewHolder holder, List<String> componentNames) {
        this.actionType = 0;
        this.first = adapter;
        this.second = holder;
        this.payload = componentNames;
    }

    public ClickActionListener(DrawerFolderFragment.FolderViewHolder holder, CheckBox selectBox, DrawerFolderInfo folderClicked) {
        this.actionType = 1;
        this.first = holder;
        this.second = selectBox;
        this.payload = folderClicked;
    }

    public ClickActionListener(IconPreviewPreference pref, LinearLayout iconContainer, ProgressBar progressBar) {
        this.actionType = 2;
        this.first = pref;
        this.second = iconContainer;
        this.payload = progressBar;
    }

    public ClickActionListener(Intent configIntent, Launcher launcher, ItemInfo itemInfo) {
        this.actionType = 3;
        this.first = configIntent;
        this.second = launcher;
        this.payload = itemInfo;
    }

    public ClickActionListener(PackageManager pm, String finalPackageName, AppInfoBottomSheet appInfoBottomSheet) {
        this.actionType = 4;
        this.first = pm;
        this.second = finalPackageName;
        this.payload = appInfoBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                ChooseIconActivity.IconAdapter adapter = (ChooseIconActivity.IconAdapter) this.first;
                ChooseIconActivity.IconViewHolder holder = (ChooseIconActivity.IconViewHolder) this.second;
                List<String> componentNames = (List<String>) this.payload;

                // This position indexes the adapter's packageNames when app icons are used,
                // otherwise the componentNames list given at construction.
                final int position = holder.getAdapterPosition();
                final Drawable icon;
                if (adapter.outer.useAppIcons) {
                    final String packageName = adapter.packageNames.get(position);
                    final PackageManager pm = adapter.outer.getPackageManager();
                    Drawable tmpIcon = null;
                    // The app icon is redrawn through IconFactory as a bitmap; an unknown package
                    // leaves icon null, so nothing is saved but the activity still finishes.
                    try {
                        final IconManager iconCache = adapter.outer.iconManager;
                        final Drawable appIcon = pm.getApplicationIcon(packageName);
                        final IconFactory factory = IconFactory.obtain(iconCache.context);
                        final Bitmap bitmap = factory.createIconBitmap(appIcon);
                        // The factory is recycled once its bitmap exists; a fresh one is obtained
                        // below for scaling.
                        factory.recycle();
                        tmpIcon = new BitmapDrawable(iconCache.context.getResources(), bitmap);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    icon = tmpIcon;
                } else {
                    final String componentName = componentNames.get(position);
                    // Without app icons, the icon comes from the selected icon pack for the
                    // clicked component name.
                    icon = adapter.outer.iconManager.getPackIcon(
                            adapter.outer.iconPackName,
                            componentName
                    );
                }
                if (icon != null) {
                    // editingItem is shared static state naming the item being edited; when it is
                    // empty the chosen icon is dropped.
                    final ItemInfo currentEditItem = ChooseIconActivity.editingItem.get();
                    if (currentEditItem != null) {
                        final String label = (String) view.getTag();
                        // The icon pack name is saved as title only when the clicked view carries
                        // a label tag; otherwise both label and title are null.
                        final String title = label == null ? null : adapter.outer.iconPackName;
                        final IconFactory iconFactory = IconFactory.obtain(adapter.outer);
                        // The normalizer's scale is fed to createScaledIconBitmap, so the saved
                        // custom icon is resized by the factory's normalizer.
                        final float scale = iconFactory.getNormalizer().getScale(icon, null, null, null);
                        final BitmapDrawable bitmapDrawable = new BitmapDrawable(adapter.outer.getResources(), iconFactory.createScaledIconBitmap(icon, scale, false));
                        iconFactory.recycle();
                        adapter.outer.iconManager.saveCustomIcon(
                                bitmapDrawable,
                                currentEditItem,
                                adapter.outer.iconKey,
                                label,
                                title
                        );
                        // After saving, the item's package is reported as changed and the model
                        // refreshed so the new icon shows. A NullPointerException, for example
                        // from a null target component, is swallowed so the activity still
                        // finishes.
                        try {
                            final AppModel model = AppState.getInstance(adapter.outer).model;
                            model.onPackageChanged(
                                    currentEditItem.getTargetComponent().getPackageName(),
                                    currentEditItem.user
                            );
                            model.refresh(-1);
                        } catch (NullPointerException ignored) {}
                    }
                }
                // finish runs whether or not an icon was found or saved.
                adapter.outer.finish();
                break;
            }
            case 1: {
                DrawerFolderFragment.FolderViewHolder holder = (DrawerFolderFragment.FolderViewHolder) this.first;
                CheckBox selectBox = (CheckBox) this.second;
                DrawerFolderInfo folderClicked = (DrawerFolderInfo) this.payload;
                
                // A disabled or non-visible checkbox means no selection is in progress, so the
                // click opens the select screen; otherwise the click only toggles the box.
                if (!selectBox.isEnabled() || selectBox.getVisibility() != View.VISIBLE) {
                    final DrawerFolderFragment fragment = holder.outer;
                    // Collects each shortcut's target component, skipping nulls; with a null
                    // folder the list stays empty and currentFolder is left unchanged.
                    final ArrayList<ComponentName> selectedItems = new ArrayList<>();
                    if (folderClicked != null) {
                        for (ShortcutInfo info : folderClicked.contents) {
                            final ComponentName componentName = info.getTargetComponent();
                            if (componentName == null) continue;
                            selectedItems.add(componentName);
                        }
                        fragment.currentFolder = folderClicked;
                    }
                    final ComponentName[] componentNames = selectedItems.toArray(new ComponentName[0]);
                    final HashMap<String, Object> arguments = new HashMap<>();
                    if (componentNames == null) {
                        throw new IllegalArgumentException("Argument \"selected_items\" is marked as non-null but was passed a null value.");
                    }
                    arguments.put("selected_items", componentNames);
                    final NavController navController = NavHostFragment.findNavController(fragment);
                    final Bundle bundle = new Bundle();
                    if (arguments.containsKey("selected_items")) {
                        // The components travel as a parcelable array under selected_items; a
                        // folder of three shortcuts with one null target sends two entries.
                        bundle.putParcelableArray("selected_items", (ComponentName[]) arguments.get("selected_items"));
                    }
                    // Navigation uses the nav controller that owns the folder fragment.
                    navController.navigate(
                            R.id.action_drawerFolderFragment_to_drawerFolderSelectFragment,
                            bundle
                    );
                } else {
                    selectBox.setChecked(!selectBox.isChecked());
                }
                break;
            }
            case 2: {
                IconPreviewPreference pref = (IconPreviewPreference) this.first;
                LinearLayout iconContainer = (LinearLayout) this.second;
                ProgressBar progressBar = (ProgressBar) this.payload;
                
                // The container and progress bar captured at construction are handed back to the
                // preference with true.
                pref.refreshIcons(iconContainer, progressBar, true);
                break;
            }
            case 3: {
                Intent configIntent = (Intent) this.first;
                Launcher launcher = (Launcher) this.second;
                ItemInfo itemInfo = (ItemInfo) this.payload;
                
                // The flag is added to the stored intent itself, so repeated clicks set the same
                // flag again on the same object.
                configIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // startActivitySafely receives the clicked view and item info alongside the
                // intent.
                launcher.startActivitySafely(view, configIntent, itemInfo);
                break;
            }
            default: {
                PackageManager pm = (PackageManager) this.first;
                String finalPackageName = (String) this.second;
                AppInfoBottomSheet appInfoBottomSheet = (AppInfoBottomSheet) this.payload;
                
                try {
                    // getLaunchIntentForPackage returns null for a package with no launchable
                    // activity, and then nothing is loaded.
                    final Intent launchIntent = pm.getLaunchIntentForPackage(finalPackageName);
                    if (launchIntent != null) {
                        final ComponentName componentName = launchIntent.getComponent();
                        if (componentName != null) {
                            // The sheet's component loader receives the launch component with an
                            // UnbindTask built from the same sheet and package name.
                            appInfoBottomSheet.componentLoader.load(
                                    componentName,
                                    new UnbindTask(appInfoBottomSheet, finalPackageName)
                            );
                        }
                    }
                } catch (ActivityNotFoundException ignored) {}
            }
        }
    }
}

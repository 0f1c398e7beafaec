/*
 * Click listener that runs one of two actions: kind 0 snaps the host's paged view to a stored
 * page, and kind 1 runs a folder options popup command chosen by value. Each constructor fixes
 * kind and target together, and onClick casts target back to the type that constructor accepted.
 */
package com.android.launcher3;

import android.content.Context;
import android.view.View;

import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderPagedView;

import java.util.ArrayList;
import java.util.Collections;

import projekt.launcher.R;
import projekt.launcher.views.EditBottomSheet;

public final class FolderClickHandler implements View.OnClickListener {
	// Selects which of the two click actions this handler runs
	public final int kind;

	/**
	 * A Context when kind is 0 and a Folder.OptionsPopup when kind is 1; the casts in onClick
	 * depend on the constructors keeping this pairing.
	 */
	public final Object target;
	/**
	 * Page index for kind 0, command code for kind 1.
	 */
	public final int value;

	public FolderClickHandler(Context context, int value) {
		this.kind = 0;
		this.target = context;
		this.value = value;
	}

	public FolderClickHandler(Folder.OptionsPopup parent, int value) {
		this.kind = 1;
		this.target = parent;
		this.value = value;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 0: {
				final Context context = (Context) target;
				final int page = value;

				// Prefers the tracked active host and only resolves one from the stored context
				// when none is set.
				HostActivity host = HostTracker.getInstance().activeHost;
				if (host == null) {
					host = HostActivity.fromContext(context);
				}
				host.contentView.pagedView.snapToPage(page, 750, false, null);
				return;
			}


			case 1: {
				final Folder.OptionsPopup options = (Folder.OptionsPopup) target;
				switch (value) {
					// Command 0 sorts both the view list and the model list, each with its own
					// comparator, then lays the pages out again from the sorted views and
					// refreshes the folder.
					case 0: {
						final Folder folder = options.folder;
						Collections.sort(folder.itemViews, ItemViewComparator.INSTANCE);
						Collections.sort(folder.items, ItemInfoComparator.INSTANCE);
						FolderPagedView pagedView = folder.pagedView;
						ArrayList<View> itemViews = folder.itemViews;
						pagedView.arrangeChildren(itemViews, Math.max(-1, itemViews.size()), true);
						folder.itemsRearranged = true;
						folder.refreshItems();
						FolderInfo info = folder.info;
						if (info != null) {
							if (info.isMask) {
								folder.folderIcon.setVisibility(View.GONE);
							}
							folder.info.onItemsReArranged();
						}
						// Returns early, so sorting leaves the options popup open, unlike commands
						// 1 and 2.
						return;
					}
					case 1:
						options.folder.close(true);
						break;
					case 2:
						final Folder folder = options.folder;
						final FolderInfo info = folder.info;
						// Mask folders toggle their mask icon in place and redraw the folder icon;
						// other folders close open floating views and show an edit sheet for the
						// folder.
						if (info.isMask) {
							info.setShowMaskIcon(!info.showMaskIcon);
							folder.folderIcon.update();
						} else {
							FloatingViewHelper.closeOpenViews(folder.launcher);
							// contentRoot supplies layout parameters only; the inflation itself
							// does not attach the sheet.
							final EditBottomSheet mBottomSheet = (EditBottomSheet) folder.launcher.getLayoutInflater()
									.inflate(R.layout.app_edit_bottom_sheet, folder.launcher.contentRoot, false);
							mBottomSheet.show(folder.info, folder.folderIcon);
						}
						break;
					// Unknown command codes return without hiding the options.
					default:
						return;
				}

				options.folder.hideOptions(true);
				return;
			}
		}
	}
}

package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.android.launcher3.allapps.PersonalWorkSlidingTabStrip;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderPagedView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import projekt.launcher.R;
import projekt.launcher.providers.DrawerFolderInfo;
import projekt.launcher.views.EditBottomSheet;

public final class FolderClickHandler implements View.OnClickListener {
	// 用于区分类型
	public final int kind;

	public final Object target;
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
				final int posX = value;

				List<DrawerFolderInfo> drawerFolders = PersonalWorkSlidingTabStrip.drawerFolders;
				HostActivity ap = HostTracker.getInstance().activeHost;
				if (ap == null) {
					ap = HostActivity.fromContext(context);
				}
				ap.contentView.pagedView.snapToPage(posX, 750, false, null);
				return;
			}


			case 1: {
				final Folder.OptionsPopup options = (Folder.OptionsPopup) target;
				int optionBase = Folder.OptionsPopup.OPTION_BASE;

				switch (value) {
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
								folder.folderIcon.setVisibility(8);
							}
							folder.info.onItemsReArranged();
						}
						return;
					}
					case 1:
						Rect tempRect = Folder.TEMP_RECT;
						options.folder.close(true);
						break;
					case 2:
						final Folder t = options.folder;
						final FolderInfo info = t.info;
						if (info.isMask) {
							info.setShowMaskIcon(!info.showMaskIcon);
							t.folderIcon.update();
						} else {
							FloatingViewHelper.closeOpenViews(t.launcher);
							final EditBottomSheet mBottomSheet = (EditBottomSheet) t.launcher.getLayoutInflater()
									.inflate(R.layout.app_edit_bottom_sheet, t.launcher.contentRoot, false);
							mBottomSheet.show(t.info, t.folderIcon);
						}
						break;
					default:
						return;
				}

				options.folder.hideOptions(true);
				return;
			}
		}
	}
}

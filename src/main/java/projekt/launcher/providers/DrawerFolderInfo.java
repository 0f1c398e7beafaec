package projekt.launcher.providers;

import com.android.launcher3.FolderInfo;

/**
 * A folder of the app drawer.
 */
public class DrawerFolderInfo extends FolderInfo {
}

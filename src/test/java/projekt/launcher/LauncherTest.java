/*
 * Robolectric tests that start the Launcher activity and check its home screen, widget host views
 * in the overlay, drag events on cell layouts, widget configuration starts, drawer-folder tabs and
 * folder options. JUnit makes a new instance for each test, so each test gets a fresh launcher.
 * Static state such as the drawer folders is cleared after each test.
 */
package projekt.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetHostView;
import android.content.*;
import android.view.*;
import android.widget.TextView;

import com.android.launcher3.*;
import com.android.launcher3.allapps.PersonalWorkSlidingTabStrip;
import com.android.launcher3.folder.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import projekt.launcher.providers.DrawerFolderInfo;
import projekt.launcher.views.EditBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Built by the field initializer, so each test's own instance gets a newly created, started
     * and resumed launcher.
     */
    private final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

    @After
    public void clearDrawerFolders() {
        // drawerFolders is static and outlives each launcher, so folders added by one test would
        // otherwise turn up in the next.
        PersonalWorkSlidingTabStrip.drawerFolders.clear();
    }

    static ShortcutInfo item(String title, int rank) {
        ShortcutInfo item = new ShortcutInfo();
        item.title = title;
        item.rank = rank;
        return item;
    }

    static FolderInfo folder(FolderInfo info, String title, String... items) {
        info.title = title;
        for (String item : items) {
            // Ranks follow the order given, so "c", "a", "b" get 0, 1 and 2.
            info.contents.add(item(item, info.contents.size()));
        }
        return info;
    }

    @Test
    public void startsAndShowsHomeScreen() {
        ViewGroup workspace = launcher.findViewById(R.id.workspace);
        // The workspace holds two children, the first of them a CellLayout.
        assertEquals(2, workspace.getChildCount());
        assertTrue(workspace.getChildAt(0) instanceof CellLayout);
        assertSame(launcher.overlayLayout, launcher.contentRoot);
        // Creating the launcher makes it the active host.
        assertSame(launcher, HostTracker.getInstance().activeHost);
    }

    @Test
    public void pendingWidgetHostViewIsMadeOnceInTheOverlay() {
        PendingWidget pending = new PendingWidget();
        pending.launcher = launcher;
        pending.widgetId = 7;
        pending.itemInfo = new ItemInfo();
        pending.itemInfo.spanX = 2;
        pending.targetView = new View(launcher);
        WidgetProviderInfo info = new WidgetProviderInfo();
        info.provider = new ComponentName(launcher, "Widget");
        AddWidgetViewRunnable runnable = new AddWidgetViewRunnable(pending, info);
        // Run twice; the assertions below show the second run adds no further view.
        runnable.run();
        runnable.run();

        AppWidgetHostView view = pending.itemInfo.hostView;
        OverlayLayout.LayoutParams lp = (OverlayLayout.LayoutParams) view.getLayoutParams();
        assertSame(launcher.overlayLayout, view.getParent());
        // The host view is one of three overlay children.
        assertEquals(3, launcher.overlayLayout.getChildCount());
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Width is spanX cells, here 2, and height is one cell.
        assertEquals(2 * launcher.sizeProvider.cellSize, lp.width);
        assertEquals(launcher.sizeProvider.cellSize, lp.height);
        // Placed by custom position at the overlay's origin.
        assertTrue(lp.customPosition && lp.x == 0 && lp.y == 0);
        // The target view is tagged with the item info.
        assertSame(pending.itemInfo, pending.targetView.getTag());
    }

    @Test
    public void dragEnablesCellLayoutsAndItsEndDisablesAndUnregisters() {
        ViewGroup workspace = launcher.findViewById(R.id.workspace);
        CellLayout cell = (CellLayout) workspace.getChildAt(1);
        // Disabled first, so the enabling below can only come from the drag start.
        cell.setEnabled(false);
        // Screen id 3 is what the controller is expected to stamp on the cell.
        launcher.eventController.listeners.add(new CellLayoutVisibilityController(workspace, 3));

        launcher.eventController.onEventStart(new EventTarget.EventData(), new EventOptions());
        assertTrue(cell.isEnabled());
        assertEquals(3, cell.screenId);
        // Ending the drag disables the cell again and unregisters the listener.
        launcher.eventController.onEventEnd();
        assertFalse(cell.isEnabled());
        assertTrue(launcher.eventController.listeners.isEmpty());
    }

    @Test
    public void widgetConfigurationStartsSafely() {
        Intent config = new Intent().setComponent(new ComponentName(launcher, Launcher.class));
        // A configuration intent that resolves is started with FLAG_ACTIVITY_CLEAR_TASK set.
        new ClickActionListener(config, launcher, new ItemInfo()).onClick(null);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(config.getComponent(), started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // checkActivities(true) makes Robolectric throw for an intent that nothing resolves. The
        // "none" intent therefore fails to start, and the listener must show the
        // activity_not_found toast instead.
        shadowOf(launcher.getApplication()).checkActivities(true);
        new ClickActionListener(new Intent("none"), launcher, new ItemInfo()).onClick(null);
        assertEquals(launcher.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerFolderTabSnapsAppsPager() {
        // Folders are added before the launcher is built, so its tabs come from them.
        PersonalWorkSlidingTabStrip.drawerFolders.add((DrawerFolderInfo) folder(new DrawerFolderInfo(), "Work"));
        PersonalWorkSlidingTabStrip.drawerFolders.add((DrawerFolderInfo) folder(new DrawerFolderInfo(), "Games"));
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Clears the active host that building this launcher set.
        HostTracker.getInstance().activeHost = null;
        ViewGroup tabs = launcher.findViewById(R.id.apps_tabs);
        assertEquals("Games", ((TextView) tabs.getChildAt(1)).getText());
        tabs.getChildAt(1).performClick();
        // Tapping the second tab moves the apps pager to page 1.
        assertEquals(1, launcher.contentView.pagedView.currentPage);
    }

    private Folder open(FolderInfo info) {
        // The folder gets its own FolderIcon over the same info and is shown in the overlay.
        Folder folder = new Folder(launcher, new FolderIcon(launcher, info));
        launcher.overlayLayout.addView(folder);
        return folder;
    }

    @Test
    public void folderOptionsSortCloseMaskAndEdit() {
        Folder folder = open(folder(new FolderInfo(), "Tools", "c", "a", "b"));
        // Before sorting, the first item is "c", which got rank 0.
        assertEquals("c", folder.folderIcon.firstItemCache.getFirstItem().title);
        // The first option sorts by title. "c", "a", "b" becomes "a", "b", "c", with the middle
        // item ranked 1, and the icon's first item becomes "a".
        folder.options.getChildAt(0).performClick();
        assertEquals("a", ((TextView) folder.pagedView.getChildAt(0)).getText());
        assertEquals("c", folder.items.get(2).title);
        assertEquals(1, folder.items.get(1).rank);
        assertEquals("a", folder.folderIcon.firstItemCache.getFirstItem().title);
        assertTrue(folder.itemsRearranged);

        // The second option closes the folder and hides the options.
        folder.options.getChildAt(1).performClick();
        assertNull(folder.getParent());
        assertEquals(View.GONE, folder.options.getVisibility());

        folder = open(folder.info);
        // On a plain folder, the third option closes it and opens the edit sheet, the overlay's
        // third child, titled "Tools".
        folder.options.getChildAt(2).performClick();
        assertNull(folder.getParent());
        EditBottomSheet sheet = (EditBottomSheet) launcher.overlayLayout.getChildAt(2);
        assertEquals("Tools", ((TextView) sheet.findViewById(R.id.edit_title)).getText());

        FolderInfo mask = folder(new FolderInfo(), "Mask", "x", "y");
        mask.isMask = true;
        folder = open(mask);
        // On a mask folder, the third option instead sets showMaskIcon, so the icon shows its
        // first item "x".
        folder.options.getChildAt(2).performClick();
        assertTrue(mask.showMaskIcon);
        assertEquals("x", folder.folderIcon.getText());
        assertEquals(View.GONE, folder.options.getVisibility());
    }

    @Test
    public void firstItemIsTheLowestRank() {
        FolderInfo info = new FolderInfo();
        // The items are added out of rank order, so the answer is "a" with rank 0, not the first
        // item added.
        info.contents.add(item("b", 2));
        info.contents.add(item("a", 0));
        info.contents.add(item("c", 1));
        assertEquals("a", new FolderFirstItemCache(info).getFirstItem().title);
    }
}

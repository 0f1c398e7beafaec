package projekt.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.android.launcher3.CellLayout;
import com.android.launcher3.HostTracker;
import com.android.launcher3.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static Launcher startLauncher() {
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    @Test
    public void startsAndShowsHomeScreen() {
        Launcher launcher = startLauncher();
        ViewGroup workspace = launcher.findViewById(R.id.workspace);
        assertEquals(2, workspace.getChildCount());
        assertEquals(CellLayout.class, workspace.getChildAt(0).getClass());
        assertSame(launcher.overlayLayout, launcher.contentRoot);
        assertSame(launcher.contentView.pagedView, launcher.findViewById(R.id.apps_pager));
        assertSame(launcher, HostTracker.getInstance().activeHost);
    }
}

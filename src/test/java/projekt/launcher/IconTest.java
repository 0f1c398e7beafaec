/*
 * Robolectric tests for icon choosing, the app-info sheet, clock-face layer updates and the empty
 * drawable loader. Each test drives the real classes through the platform shadows, then checks
 * files, views, drawable levels or stream state.
 */
package projekt.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.graphics.drawable.*;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.launcher3.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.lang.ref.WeakReference;
import java.util.Calendar;

import okio.BufferedSource;
import okio.Okio;

import projekt.launcher.activities.ChooseIconActivity;
import projekt.launcher.views.AppInfoBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class IconTest {
    /**
     * The Robolectric application, whose files dir and package manager the tests write to.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the chooser with the given extras, taps its first row and checks that the tap
     * finishes it; a null pack selects the app list.
     */
    private ChooseIconActivity chooseFirstIcon(String iconPack, String iconKey) {
        Intent intent = new Intent(app, ChooseIconActivity.class).putExtra("icon_pack", iconPack)
                .putExtra("icon_key", iconKey);
        ChooseIconActivity activity = Robolectric.buildActivity(ChooseIconActivity.class, intent).setup().get();
        // The content frame's first child is the RecyclerView that onCreate set.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    private boolean saved(String iconKey) {
        // File.length() is 0 for a missing file, so this is true only for an icon file that exists
        // and is not empty.
        return new File(app.getFilesDir(), "icons/" + iconKey + ".png").length() > 0;
    }

    @Test
    public void chosenAppOrPackIconIsSavedForTheEditedItem() {
        ShortcutInfo item = new ShortcutInfo();
        item.intent = new Intent().setComponent(new ComponentName("com.example.mail", "Main"));
        // The item whose icon is being chosen; its component's package should be reloaded
        // afterwards.
        ChooseIconActivity.editingItem = new WeakReference<>(item);
        // Gives the test package a solid icon, so its app row has a drawable to save.
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(0xff3d7ac8));
        chooseFirstIcon(null, "app");
        // Uses the test app's own package as the icon pack, read from its res/xml/drawable.
        chooseFirstIcon(app.getPackageName(), "pack");
        assertTrue(saved("app") && saved("pack"));
        // The edited item's package is expected among the model's reloaded packages.
        assertTrue(AppState.getInstance(app).model.reloadedPackages.contains("com.example.mail"));

        // With no edited item, a tap still finishes the chooser but saves nothing.
        ChooseIconActivity.editingItem = new WeakReference<>(null);
        chooseFirstIcon(null, "none");
        assertFalse(saved("none"));
    }

    @Test
    public void appInfoButtonLoadsTheLaunchComponent() {
        ComponentName main = new ComponentName("com.example.mail", "com.example.mail.Main");
        // Registers a MAIN/LAUNCHER activity for one package only, so only that sheet has a
        // component to load.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        FrameLayout parent = new FrameLayout(app);
        AppInfoBottomSheet sheet = new AppInfoBottomSheet(app, "com.example.mail");
        AppInfoBottomSheet none = new AppInfoBottomSheet(app, "com.example.none");
        parent.addView(sheet);
        parent.addView(none);
        // One tap per sheet: the first resolves, and the second finds nothing.
        sheet.getChildAt(0).performClick();
        none.getChildAt(0).performClick();
        // The loaded activity is the launcher activity, and that sheet has removed itself.
        assertEquals(main.getClassName(), sheet.componentLoader.loaded.name);
        assertNull(sheet.getParent());
        // On failure, loaded stays null and the sheet stays attached.
        assertNull(none.componentLoader.loaded);
        assertSame(parent, none.getParent());
    }

    @Test
    public void clockHandsFollowTheTime() {
        // Three rotate layers standing for the hour, minute and second hands at indexes 0, 1 and
        // 2.
        Drawable[] hands = {new RotateDrawable(), new RotateDrawable(), new RotateDrawable()};
        for (Drawable hand : hands) {
            ((RotateDrawable) hand).setDrawable(new ColorDrawable());
            // 10000 is above anything the clock sets: at most 11*60+59 = 719 for the hour and
            // minute hands and 59*10 = 590 for seconds. So updateLayers must change every level.
            hand.setLevel(10000);
        }
        LayerDrawable layers = new LayerDrawable(hands);
        ClockLayerState state = new ClockLayerState();
        state.setBaseDrawable(layers);
        state.setLayers(state.findLayers());
        state.setMinuteLayerIndex(1);
        state.setSecondLayerIndex(2);
        assertTrue(state.updateLayers());
        Calendar time = state.getCalendar();
        // At 3:25:40, the hour and minute hands both expect level 3*60+25 = 205, and the second
        // hand expects 40*10 = 400.
        assertEquals(time.get(Calendar.HOUR) * 60 + time.get(Calendar.MINUTE), hands[0].getLevel());
        assertEquals(time.get(Calendar.MINUTE) + time.get(Calendar.HOUR) * 60, hands[1].getLevel());
        assertEquals(time.get(Calendar.SECOND) * 10, hands[2].getLevel());

        // The copy gets its own layers, and its base drawable is those layers.
        ClockLayerState copy = state.copy();
        assertNotSame(layers, copy.getLayers());
        assertSame(copy.getBaseDrawable(), copy.getLayers());

        // While the flag is on, the layers are found through an adaptive icon.
        state.setBaseDrawable(new AdaptiveIconDrawable(null, layers));
        assertSame(layers, state.findLayers());
        state.setBaseDrawable(new DynamicAdaptiveIconDrawable(null, layers));
        // With the flag off, only the dynamic adaptive icon still yields its layers; the plain one
        // gives null.
        FeatureFlags.ADAPTIVE_ICON_WINDOW_ANIM = false;
        assertSame(layers, state.findLayers());
        state.setBaseDrawable(new AdaptiveIconDrawable(null, layers));
        assertNull(state.findLayers());
        // The flag is static, so it is set back for other tests.
        FeatureFlags.ADAPTIVE_ICON_WINDOW_ANIM = true;
    }

    @Test
    public void emptyDrawableLoaderDrainsAndCloses() throws IOException {
        StringBuilder events = new StringBuilder();
        // close() records itself, so "closed" shows it ran exactly once.
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[20000]) {
            @Override
            public void close() {
                events.append("closed");
            }
        };
        BufferedSource source = Okio.buffer(Okio.source(in));
        // The loader must not claim these 20000 bytes.
        assertFalse(EmptyDrawableLoader.INSTANCE.matches(source, null));
        assertSame(EmptyDrawableLoader.EMPTY_RESULT,
                EmptyDrawableLoader.INSTANCE.handle(null, source, null, null, null));
        // handle drained every byte and closed the stream.
        assertEquals(0, in.available());
        assertEquals("closed", events.toString());

        // A stream that fails on both read and close.
        BufferedSource failing = Okio.buffer(Okio.source(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }

            @Override
            public void close() throws IOException {
                throw new IOException("close");
            }
        }));
        IOException e = assertThrows(IOException.class,
                () -> EmptyDrawableLoader.INSTANCE.handle(null, failing, null, null, null));
        // The read error is the one thrown, and the close error rides on it as suppressed, as
        // try-with-resources does.
        assertEquals("broken", e.getMessage());
        assertEquals("close", e.getSuppressed()[0].getMessage());
    }
}

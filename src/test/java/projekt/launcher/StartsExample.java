/*
 * Launches Launcher, SettingsActivity and ChooseIconActivity one after another under Robolectric
 * and writes each one's view tree to standard output. print walks the tree depth-first from the
 * content root, adding two spaces of indent per level and appending the quoted text of every
 * TextView.
 */
package projekt.launcher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.launcher3.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.activities.ChooseIconActivity;
import projekt.launcher.activities.SettingsActivity;

/**
 * The host's part: starts each of the three starts and prints the views it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartsExample {

    @Test
    public void printStarts() {
        for (Class<? extends Activity> start : new Class[] {Launcher.class, SettingsActivity.class, ChooseIconActivity.class}) {
            System.out.println("== " + start.getName());
            print(Robolectric.buildActivity(start).setup().get().findViewById(android.R.id.content), "");
        }
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        // The ViewGroup check is part of the loop condition, so leaf views print one line and
        // recurse no further.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}

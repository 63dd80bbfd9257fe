/*
 * A runnable entry point that starts the API server, launches LauncherActivity, and builds
 * whichever activity its first start intent names, passing that same intent. It then gives the
 * screen time to load and prints the text of its visible views to standard output as an indented
 * tree. It asserts nothing.
 */
package horoscope.moco.mn.gogozurhai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the API stand-in, runs the launcher as a user's tap would,
 * follows it to the screen it opens and prints what that screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.startApi();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Passing the launcher's intent keeps any extras it carries, as a real activity start
        // would.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Forty rounds of a 50 ms real sleep plus 50 ms of looper time, about 2 s of each, give
        // answers from the io threads time to arrive and be delivered.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("=== " + screen.getClass().getSimpleName() + " shows:");
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any ancestor is not visible, so hidden branches are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
        if (!text.isEmpty()) {
            System.out.println(indent + text.replace("\n", "\n" + indent));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a view that printed text are indented two more spaces; multi-line
                // text repeats the indent after each line break.
                print(((ViewGroup) view).getChildAt(i), indent + (text.isEmpty() ? "" : "  "));
            }
        }
    }
}

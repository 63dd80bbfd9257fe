package horoscope.moco.mn.gogozurhai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import horoscopeapi.HoroscopeApiServer;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Drives the app as a user would: the API stand-in, time passing, taps and what views show. */
final class Screens {

    /** Starts the API stand-in where the app's api_base_url setting points. */
    static void startApi() throws IOException {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        try {
            HoroscopeApiServer.start(url.getPort());
        } catch (BindException alreadyListening) {
            // An earlier test of this run started it.
        }
    }

    /** Lets the answers on Rx's io threads reach the main looper until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the screen never showed what was awaited");
        }
    }

    /** Holds what the app sends to Rx's io threads (requests, the calendar's sorting) until the test runs it. */
    static List<Runnable> holdIo() {
        List<Runnable> held = new ArrayList<>();
        Scheduler scheduler = Schedulers.from(held::add);
        RxJavaHooks.setOnIOScheduler(io -> scheduler);
        return held;
    }

    /** Runs the held work in the order it was sent; later work goes to the io threads again. */
    static void releaseIo(List<Runnable> held) {
        RxJavaHooks.setOnIOScheduler(null);
        while (!held.isEmpty()) {
            held.remove(0).run();
        }
    }

    /** Lets the main looper's clock run on, for timers and animations. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a drawer menu item and waits out the drawer's 300 ms. */
    static void tapMenuItem(Activity activity, int id) {
        activity.findViewById(id).findViewById(R.id.drawer_outside_layer).performClick();
        pass(1000);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static int drawableId(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private Screens() {
    }
}

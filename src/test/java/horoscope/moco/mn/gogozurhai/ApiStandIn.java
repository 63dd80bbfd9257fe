package horoscope.moco.mn.gogozurhai;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import horoscopeapi.HoroscopeApiServer;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Starts the API stand-in where the app's api_base_url setting points, and waits for answers. */
final class ApiStandIn {

    static void start() throws IOException {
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
            throw new AssertionError("the screen did not get the API's answer");
        }
    }

    private ApiStandIn() {
    }
}

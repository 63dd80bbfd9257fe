/*
 * Tests the home-screen widget through Robolectric's widget host, using a shadow that lets partial
 * updates reach the widget's view. It waits until both the API-backed text and the eastern text
 * are filled, then checks the date, sign name and both texts. It then taps the widget button
 * twice. Each tap must toggle the eastern container, the button icon and the stored "widget_state"
 * together, while the texts stay the same.
 */
package horoscope.moco.mn.gogozurhai;

import static horoscope.moco.mn.gogozurhai.Screens.drawableId;
import static horoscope.moco.mn.gogozurhai.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The Config installs WidgetHost as the AppWidgetManager shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SimpleWidgetProviderTest.WidgetHost.class)
public class SimpleWidgetProviderTest {

    /** Robolectric's widget host lacks the partial update; a launcher applies it to each widget's shown views. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            for (int widget : appWidgetIds) {
                // reapply applies the partial RemoteViews actions to the view the host already
                // holds for each id without rebuilding it, so anything the partial update leaves
                // out keeps its earlier value.
                views.reapply(RuntimeEnvironment.getApplication(), getViewFor(widget));
            }
        }
    }

    @Test
    public void updateShowsTodaysTextsAndTheButtonTogglesTheEasternPart() throws Exception {
        Screens.startApi();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // As a launcher does, a full update rebuilds the widget from the views it is given.
        host.setAlwaysRecreateViewsDuringUpdate(true);
        int widget = host.createWidget(SimpleWidgetProvider.class, R.layout.widget_layout);
        // Both texts arrive asynchronously, so the wait polls until neither is empty.
        Screens.await(() -> !text(host.getViewFor(widget), R.id.textView).isEmpty()
                && !text(host.getViewFor(widget), R.id.easternTextView).isEmpty());

        View view = host.getViewFor(widget);
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        assertEquals(today, text(view, R.id.dateText));
        assertEquals("Хонь", text(view, R.id.zodiacName));
        assertTrue(text(view, R.id.textView).startsWith("Хонь ордны " + today));
        String eastern = text(view, R.id.easternTextView);
        // The pattern accepts any clock times and either word in the alternation. (?s) lets the
        // final .* run across line breaks, and the dots in today's date are escaped so they match
        // only literal dots.
        assertTrue(eastern, eastern.matches("(?s)Наран ургах шингэх: \\d\\d:\\d\\d - \\d\\d:\\d\\d\nҮс засуулах:Үс засуулбал (сайн|муу)\n\n"
                + today.replace(".", "\\.") + "\\. Билгийн тооллын \\d+ .*"));
        assertEquals(View.GONE, view.findViewById(R.id.easternWidgetContainer).getVisibility());

        // The click goes to the provider; pass(100) lets the resulting update run on the main
        // looper, and the view is fetched again because a full update replaces it.
        view.findViewById(R.id.widgetButtonContainer).performClick();
        Screens.pass(100);
        view = host.getViewFor(widget);
        assertEquals(View.VISIBLE, view.findViewById(R.id.easternWidgetContainer).getVisibility());
        assertEquals(R.drawable.ic_aries, drawableId(((ImageView) view.findViewById(R.id.widgetButton)).getDrawable()));
        assertEquals(today, text(view, R.id.dateText));
        assertTrue(text(view, R.id.textView).startsWith("Хонь ордны " + today));
        assertEquals(eastern, text(view, R.id.easternTextView));
        // The default of true means the assertion passes only if false was actually stored.
        assertEquals(false, MyApplication.getSharedPreference().getBoolean("widget_state", true));

        view.findViewById(R.id.widgetButtonContainer).performClick();
        Screens.pass(100);
        view = host.getViewFor(widget);
        assertEquals(View.GONE, view.findViewById(R.id.easternWidgetContainer).getVisibility());
        assertEquals(R.drawable.ic_yingyang, drawableId(((ImageView) view.findViewById(R.id.widgetButton)).getDrawable()));
        // Here the default is false, so true must have been stored by the second tap.
        assertEquals(true, MyApplication.getSharedPreference().getBoolean("widget_state", false));
    }
}

/*
 * Robolectric tests of the eastern horoscope screen in MainActivity: today's item, the month
 * calendar's marks, tapped days, month changes and the mark toggles. Screens starts the API before
 * each test, and openEastern builds a fresh activity and switches it to the eastern view. The
 * checks compare what the calendar shows with the month that the app's own API client returns for
 * the same request. The helpers find day cells by walking the view tree, match spans by class
 * name, and capture the text a span draws on a recording canvas.
 */
package horoscope.moco.mn.gogozurhai;

import static horoscope.moco.mn.gogozurhai.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import horoscope.moco.mn.gogozurhai.customviews.EasternHoroscopeItemView;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastmonthresponse.Horoscope;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastresponse.East;
import horoscope.moco.mn.gogozurhai.main.MainActivity;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasternHoroscopeTest {

    private MainActivity activity;

    /**
     * Runs before each test, so the screens and the month helper read the same API.
     */
    @Before
    public void startApi() throws Exception {
        Screens.startApi();
    }

    private MaterialCalendarView openEastern() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A long click on the switch button moves the main screen to its eastern view. The pass
        // then lets queued work run.
        activity.findViewById(R.id.horoscope_switch_button).performLongClick();
        Screens.pass(1000);
        MaterialCalendarView calendar = activity.findViewById(R.id.calendarView);
        // The lunar-day mark lands on every day of the month, so its first appearance shows that
        // the month has loaded.
        Screens.await(() -> !days(calendar, "BilgiinToololSpan").isEmpty());
        // The calendar sorts the month into its marks on io threads, one stream a mark: let all end.
        Thread.sleep(500);
        Screens.pass(100);
        return calendar;
    }

    @Test
    public void easternDailyShowsTodayTheMonthsMarksAndTappedDays() throws Exception {
        MaterialCalendarView calendar = openEastern();
        LocalDate today = LocalDate.now();
        View item = activity.findViewById(R.id.firstItem);
        Screens.await(() -> !text(item, R.id.item_data_tv).isEmpty());
        // The data text is split on a period and a space. The title must be today's date, a
        // newline, then the second sentence in upper case.
        String[] sentences = text(item, R.id.item_data_tv).split("\\. ");
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + "\n" + sentences[1].toUpperCase(), text(item, R.id.item_title_tv));
        // Two hh:mm times joined by " - ", such as 06:30 - 18:45.
        assertTrue(text(item, R.id.item_nar_tv).matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        // A day text of one sentence gives no title, on today's item as on a tapped day's.
        East oneSentence = new East();
        oneSentence.setData("Өдөр сайн");
        EasternHoroscopeItemView oneSentenceItem = new EasternHoroscopeItemView(activity, null);
        // The view is built on its own, with only the East text set, so the title rule is checked
        // outside the screen.
        oneSentenceItem.setData(null, oneSentence);
        assertEquals("", text(oneSentenceItem, R.id.item_title_tv));

        // Hair days are marked by default, with every day's lunar day.
        Map<Integer, Horoscope> month = month(today.getYear(), today.getMonthValue());
        // No toggle has been pressed yet, so the hair mark must sit on exactly the days whose us
        // flag is "1".
        assertEquals(flagged(month, h -> h.getUs().equals("1")), days(calendar, "HairDaySpan"));
        assertEquals(month.keySet(), days(calendar, "BilgiinToololSpan"));
        // Each shown cell's drawn lunar day must equal that day's bDate from the API.
        for (Map.Entry<Integer, TextView> day : dayViews(calendar).entrySet()) {
            assertEquals(month.get(day.getKey()).getBDate(), lunarDayDrawnOn(day.getValue()));
        }

        // A tapped day loads that day.
        LocalDate tenth = today.withDayOfMonth(10);
        // Cells are keyed by day of the shown month, so get(10) is the tenth.
        dayViews(calendar).get(10).performClick();
        Screens.await(() -> text(item, R.id.item_title_tv).startsWith(tenth.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))));
        assertTrue(text(item, R.id.item_data_tv).contains("Билгийн тооллын " + month.get(10).getBDate() + " "));
        // Two quick taps: the day tapped last is shown, even when the first one's answer comes last.
        List<Runnable> io = Screens.holdIo();
        dayViews(calendar).get(11).performClick();
        dayViews(calendar).get(12).performClick();
        io.remove(1).run();
        Screens.pass(100);
        Screens.releaseIo(io);
        Screens.pass(100);
        assertTrue(text(item, R.id.item_title_tv).startsWith(today.withDayOfMonth(12).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))));

        // Another month loads its marks.
        calendar.goToNext();
        Screens.pass(1000);
        LocalDate next = today.plusMonths(1);
        Map<Integer, Horoscope> nextMonth = month(next.getYear(), next.getMonthValue());
        // The next month's marks load asynchronously, so this polls until the hair days match its
        // flags.
        Screens.await(() -> days(calendar, "HairDaySpan").equals(flagged(nextMonth, h -> h.getUs().equals("1"))));
        assertEquals(nextMonth.keySet(), days(calendar, "BilgiinToololSpan"));
    }

    @Test
    public void quickMonthChangesShowOnlyTheShownMonthsMarks() throws Exception {
        MaterialCalendarView calendar = openEastern();
        LocalDate today = LocalDate.now();
        // Two months on, the earlier month's answer comes last.
        List<Runnable> io = Screens.holdIo();
        calendar.goToNext();
        Screens.pass(1000);
        calendar.goToNext();
        Screens.pass(1000);
        io.remove(1).run();
        Screens.pass(100);
        Screens.releaseIo(io);
        Screens.pass(100);
        LocalDate shown = today.plusMonths(2);
        // The hair marks and the lunar days must match the month two ahead, not the one passed
        // through.
        Map<Integer, Horoscope> month = month(shown.getYear(), shown.getMonthValue());
        assertEquals(flagged(month, h -> h.getUs().equals("1")), days(calendar, "HairDaySpan"));
        for (Map.Entry<Integer, TextView> day : dayViews(calendar).entrySet()) {
            assertEquals(month.get(day.getKey()).getBDate(), lunarDayDrawnOn(day.getValue()));
        }
    }

    @Test
    public void eachToggleShowsItsOwnMarksAndIsKeptInPreferences() throws Exception {
        MaterialCalendarView calendar = openEastern();
        LocalDate today = LocalDate.now();
        Map<Integer, Horoscope> month = month(today.getYear(), today.getMonthValue());
        // Each row holds a toggle's view id, the rule for the days it marks and the value it must
        // store under selected_decorator. The last toggle marks days where both bn and dn are "1".
        Object[][] toggles = {
                {R.id.toggleButtonModon, (Predicate<Horoscope>) h -> h.getMh().equals("1"), 2},
                {R.id.toggleButtonTersuud, (Predicate<Horoscope>) h -> h.getTers().equals("1"), 3},
                {R.id.toggleButtonBalj, (Predicate<Horoscope>) h -> h.getBn().equals("1"), 4},
                {R.id.toggleButtonDash, (Predicate<Horoscope>) h -> h.getDn().equals("1"), 5},
                {R.id.toggleButtonBaljDash, (Predicate<Horoscope>) h -> h.getBn().equals("1") && h.getDn().equals("1"), 6}};
        for (Object[] toggle : toggles) {
            @SuppressWarnings("unchecked")
            Predicate<Horoscope> rule = (Predicate<Horoscope>) toggle[1];
            activity.findViewById((int) toggle[0]).performClick();
            // Spans are matched by exact simple name, so HairDaySpan marks are not counted as
            // CircleIconSpan here. They are checked separately to be gone.
            assertEquals(flagged(month, rule), days(calendar, "CircleIconSpan"));
            assertTrue(days(calendar, "HairDaySpan").isEmpty());
            assertTrue(activity.findViewById((int) toggle[0]).findViewById(R.id.toggleButtonCardView).isSelected());
            assertEquals(toggle[2], MyApplication.getSharedPreference().getInt("selected_decorator", 0));
        }
        // The toggles leave the lunar-day mark on every day.
        assertEquals(month.keySet(), days(calendar, "BilgiinToololSpan"));

        // The kept choice is the one a new eastern screen starts with.
        MaterialCalendarView reopened = openEastern();
        Screens.await(() -> !days(reopened, "CircleIconSpan").isEmpty());
        assertEquals(flagged(month, h -> h.getBn().equals("1") && h.getDn().equals("1")), days(reopened, "CircleIconSpan"));
        assertTrue(activity.findViewById(R.id.toggleButtonBaljDash).findViewById(R.id.toggleButtonCardView).isSelected());
    }

    /** The API's days of a month, by day of the month, as the app's own client reads them. */
    private static Map<Integer, Horoscope> month(int year, int month) {
        Map<Integer, Horoscope> days = new TreeMap<>();
        for (Horoscope horoscope : MyApplication.getApiService()
                .getEasternMontlyDays(String.format("%d%02d", year, month)).toBlocking().first().getHoroscopes()) {
            // aDate is parsed as an ISO date, and the TreeMap keeps the keys in day order.
            days.put(LocalDate.parse(horoscope.getADate()).getDayOfMonth(), horoscope);
        }
        return days;
    }

    private static Set<Integer> flagged(Map<Integer, Horoscope> month, Predicate<Horoscope> rule) {
        // The days, in order, whose horoscope passes the rule.
        Set<Integer> days = new TreeSet<>();
        month.forEach((day, horoscope) -> {
            if (rule.test(horoscope)) {
                days.add(day);
            }
        });
        return days;
    }

    /** The days of the shown month whose cell carries a span of the given class. */
    private static Set<Integer> days(MaterialCalendarView calendar, String spanClass) {
        Set<Integer> days = new TreeSet<>();
        dayViews(calendar).forEach((day, view) -> {
            // A cell whose text carries no spans is skipped.
            if (view.getText() instanceof Spanned) {
                for (Object span : ((Spanned) view.getText()).getSpans(0, view.getText().length(), Object.class)) {
                    if (span.getClass().getSimpleName().equals(spanClass)) {
                        days.add(day);
                    }
                }
            }
        });
        return days;
    }

    /** The day cells of the month the calendar shows. */
    private static Map<Integer, TextView> dayViews(MaterialCalendarView calendar) {
        Map<Integer, TextView> views = new TreeMap<>();
        collect(calendar, calendar.getCurrentDate(), views);
        return views;
    }

    private static void collect(View view, CalendarDay month, Map<Integer, TextView> views) {
        // DayView is matched by name and its date is read by reflection. Cells the calendar draws
        // for neighbouring months are dropped by the year and month check.
        if (view.getClass().getSimpleName().equals("DayView")) {
            try {
                Method getDate = view.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                CalendarDay day = (CalendarDay) getDate.invoke(view);
                if (day.getYear() == month.getYear() && day.getMonth() == month.getMonth()) {
                    views.put(day.getDay(), (TextView) view);
                }
            } catch (ReflectiveOperationException e) {
                // A missing getDate fails the test rather than silently leaving cells out.
                throw new AssertionError(e);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), month, views);
            }
        }
    }

    /** What the cell's lunar-day span writes when the cell is drawn. */
    private static String lunarDayDrawnOn(TextView dayView) {
        StringBuilder drawn = new StringBuilder();
        // Records every string passed to drawText, so the result is exactly what the span draws.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        };
        Spanned label = (Spanned) dayView.getText();
        for (Object span : label.getSpans(0, label.length(), Object.class)) {
            // drawBackground gets a made-up line box (left 0, right 45, top 0, baseline 30, bottom
            // 45) covering the whole label.
            if (span.getClass().getSimpleName().equals("BilgiinToololSpan")) {
                ((android.text.style.LineBackgroundSpan) span).drawBackground(canvas, new Paint(), 0, 45, 0, 30, 45, label, 0, label.length(), 0);
            }
        }
        return drawn.toString();
    }
}

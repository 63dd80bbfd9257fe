/*
 * Robolectric tests of the first run: the launcher's choice of screen, the intro slides, the
 * birthday pickers, and the main screen that opens after saving. The shared state is the
 * birthday_date preference, which the tests write and read directly. Each test then checks which
 * activity a screen starts next, using Robolectric's record of started activities. The picker
 * checks scroll or tap a RecyclerView and give Screens.pass time to settle before reading the
 * label under the centre point.
 */
package horoscope.moco.mn.gogozurhai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import horoscope.moco.mn.gogozurhai.customviews.horizontalcalendar.HorizontalDatePicker;
import horoscope.moco.mn.gogozurhai.intro.BirthdayActivity;
import horoscope.moco.mn.gogozurhai.intro.IntroActivity;
import horoscope.moco.mn.gogozurhai.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private static String birthday() {
        return MyApplication.getSharedPreference().getString("birthday_date", null);
    }

    private static void storeBirthday(String date) {
        // commit writes synchronously, so the next launch already sees the value.
        MyApplication.getSharedPreference().edit().putString("birthday_date", date).commit();
    }

    private static String launch() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher must finish itself. The class it started is read from the shadow's next
        // started intent.
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensTheIntroFirstAndTheMainScreenOnceABirthdayIsStored() {
        assertEquals(IntroActivity.class.getName(), launch());
        storeBirthday("1990.06.15");
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void introHasFourFadingSlidesSkipGoesToTheLastAndDoneOpensTheBirthdayScreen() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Screens.pass(1000);
        View slide = intro.findViewById(R.id.second_iv);
        assertEquals(1f, slide.getAlpha(), 0f);
        android.support.v4.view.ViewPager pager = intro.findViewById(com.github.paolorotolo.appintro.R.id.view_pager);
        // Four pages, so skip must land on index 3.
        assertEquals(4, pager.getAdapter().getCount());

        intro.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
        Screens.pass(1000);
        assertEquals(3, pager.getCurrentItem());

        intro.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        assertEquals(BirthdayActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // With a birthday stored, Done only closes.
        storeBirthday("1990.06.15");
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        again.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void birthdayIsPickedSavedAndStartsTheMainScreenWithItsSign() throws Exception {
        Screens.startApi();
        ActivityController<BirthdayActivity> controller = Robolectric.buildActivity(BirthdayActivity.class).create();
        BirthdayActivity activity = controller.get();
        // The close button is hidden while no birthday is stored.
        assertEquals(View.GONE, activity.findViewById(R.id.button_close).getVisibility());
        // Save before any picker has stopped does nothing.
        activity.findViewById(R.id.button).performClick();
        assertNull(birthday());
        assertFalse(activity.isFinishing());
        // Starting, resuming and showing the activity lets the pickers lay out and scroll.
        controller.start().resume().visible();

        // The pickers scroll to 1990, 6 and 15; a tap on 1991 moves the year.
        Screens.pass(3000);
        RecyclerView years = activity.findViewById(R.id.year_recycler_view);
        assertEquals("1990", centred(years));
        tapItem(years, "1991");
        assertEquals("1991", centred(years));
        // The centred year must be drawn in selectedColor.
        assertEquals(activity.getResources().getColor(R.color.selectedColor), ((android.widget.TextView) centredView(years)).getCurrentTextColor());
        activity.findViewById(R.id.button).performClick();
        // Stored as yyyy.MM.dd, with the tapped year and the starting month and day.
        assertEquals("1991.06.15", birthday());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup wheel = main.findViewById(R.id.cursor_wheel_layout);
        // The wheel's first item must be the sign of the stored birthday, with its label visible.
        assertEquals("Ихэр", Screens.text(wheel.getChildAt(0), R.id.wheel_menu_item_tv));
        assertEquals(View.VISIBLE, wheel.getChildAt(0).findViewById(R.id.wheel_menu_item_tv).getVisibility());
        // The header and the days show the sign the wheel starts on.
        ViewGroup days = main.findViewById(R.id.western_horoscope_container_layout);
        // Waits for seven western items, the first starting with the sign's name.
        Screens.await(() -> days.getChildCount() == 7 && Screens.text(days.getChildAt(0), R.id.item_data_tv).startsWith("Ихэр ордны "));
        assertEquals("Ихэр", Screens.text(main, R.id.western_horoscope_name_tv));
        assertEquals("05.21-06.21", Screens.text(main, R.id.western_horoscope_range_tv));

        // Once one is stored, the screen can be closed, and Save only stores.
        BirthdayActivity again = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.button_close).getVisibility());
        Screens.pass(3000);
        again.findViewById(R.id.button).performClick();
        // This screen saves its own starting date, 1990.06.15, over the stored one, and starts
        // nothing.
        assertEquals("1990.06.15", birthday());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theDayPickerHoldsTheDaysOfThePickedMonth() {
        BirthdayActivity activity = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
        Screens.pass(3000);
        RecyclerView months = activity.findViewById(R.id.month_recycler_view);
        RecyclerView years = activity.findViewById(R.id.year_recycler_view);
        RecyclerView days = activity.findViewById(R.id.day_recycler_view);
        // The starting month is 6, which has 30 days. Month position 1 is February: 28 days in
        // 1990 and 29 in 2016.
        assertEquals(30, days.getAdapter().getItemCount());
        months.smoothScrollToPosition(1);
        Screens.pass(3000);
        assertEquals(28, days.getAdapter().getItemCount());
        // The year list starts at 1960, so position 2016 - 1960 holds 2016.
        years.smoothScrollToPosition(2016 - 1960);
        Screens.pass(3000);
        assertEquals("2016", centred(years));
        assertEquals(29, days.getAdapter().getItemCount());
        months.smoothScrollToPosition(11);
        Screens.pass(3000);
        assertEquals(31, days.getAdapter().getItemCount());

        // A picked day that the new month lacks becomes the month's last day, until the day picker settles on 15.
        List<String> reported = new ArrayList<>();
        ((HorizontalDatePicker) activity.findViewById(R.id.date_picker))
                .setDateSelectListener(date -> reported.add(new SimpleDateFormat("yyyy.MM.dd").format(date)));
        // Position 30 is day 31.
        days.smoothScrollToPosition(30);
        Screens.pass(3000);
        months.smoothScrollToPosition(1);
        Screens.pass(3000);
        days.smoothScrollToPosition(28);
        Screens.pass(3000);
        years.smoothScrollToPosition(2015 - 1960);
        Screens.pass(3000);
        // Trace: day 31 in December gives 2016.12.31. February cuts it to 29, and the settle gives
        // 15. Position 28 gives 29, and 2015 cuts that to 28 before the settle on 15.
        assertEquals(Arrays.asList("2016.12.31", "2016.02.29", "2016.02.15", "2016.02.29", "2015.02.28", "2015.02.15"), reported);
    }

    private static View centredView(RecyclerView picker) {
        // The item under the picker's centre point is taken as the picked one.
        return picker.findChildViewUnder(picker.getWidth() / 2f, picker.getHeight() / 2f);
    }

    private static String centred(RecyclerView picker) {
        return ((android.widget.TextView) centredView(picker)).getText().toString();
    }

    private static void tapItem(RecyclerView picker, String label) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            // Each attached child with the label is clicked; three seconds then pass for the
            // scroll to finish.
            if (((android.widget.TextView) picker.getChildAt(i)).getText().toString().equals(label)) {
                picker.getChildAt(i).performClick();
            }
        }
        Screens.pass(3000);
    }
}

/*
 * Robolectric tests of the main screen. Each test builds MainActivity through its lifecycle,
 * drives it with clicks, long clicks and drawer menu taps, and checks the views, texts, drawables
 * and fragments it shows. The network-backed tests start the local horoscope API server with
 * Screens.startApi and poll with Screens.await. Screens.holdIo parks Rx io work so a test decides
 * when, and in what order, answers arrive. Screens.releaseIo must follow holdIo, because until
 * then the io scheduler hook stays replaced. Screens.pass advances the main looper's clock so
 * animations and delayed posts finish before views are read.
 */
package horoscope.moco.mn.gogozurhai;

import static horoscope.moco.mn.gogozurhai.Screens.drawableId;
import static horoscope.moco.mn.gogozurhai.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import horoscope.moco.mn.gogozurhai.horoscope.east.EasternHoroscope;
import horoscope.moco.mn.gogozurhai.horoscope.west.WesternHoroscope;
import horoscope.moco.mn.gogozurhai.intro.BirthdayActivity;
import horoscope.moco.mn.gogozurhai.intro.IntroActivity;
import horoscope.moco.mn.gogozurhai.main.MainActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The pattern joins a four-digit year, a two-digit month and a two-digit day with dots, the
     * form the day rows and the week range display.
     */
    private static final DateTimeFormatter DOTTED = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    /**
     * Indexed Monday first: DayOfWeek.getValue() runs from 1 for Monday to 7 for Sunday, so value
     * minus one gives indexes 0 to 6, and Sunday's 7 maps to the last entry.
     */
    private static final String[] WEEKDAYS = {"Даваа", "Мягмар", "Лхагва", "Пүрэв", "Баасан", "Бямба", "Ням"};

    @Test
    public void startsWithDrawerMenuBoundAndTwelveSigns() {
        // setup() runs create, start, resume and makes the activity visible; the controller is
        // kept so the same activity can be recreated further down.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertNotNull(activity.findViewById(R.id.menu_western_linear_container));
        // The western daily menu item is the default selection right after setup, before any tap.
        assertTrue(activity.findViewById(R.id.western_unuudur_menu_item).isSelected());
        // The wheel holds one child per sign, so twelve children means every sign was bound.
        assertEquals(12, ((ViewGroup) activity.findViewById(R.id.cursor_wheel_layout)).getChildCount());

        // Recreated, as on a rotation, it shows one horoscope.
        activity = controller.recreate().get();
        // Exactly one fragment must remain after recreation, so restoring state must not leave a
        // second horoscope beside the restored one.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    /**
     * The mn-rMN qualifier selects the Mongolian resources, which the expected names and weekday
     * titles below are written in.
     */
    @Test
    @Config(qualifiers = "mn-rMN")
    public void westernDailyShowsTheSignTheDaysAndThePeriodsFromTheApi() throws Exception {
        // startApi listens on the port of the api_base_url string and swallows BindException, so a
        // server left running by an earlier test in the same run is reused.
        Screens.startApi();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup days = activity.findViewById(R.id.western_horoscope_container_layout);
        // The wheel's start selection loads the sign again; its answer shows the periods.
        Screens.await(() -> days.getChildCount() == 7 && activity.findViewById(R.id.yearItem).getVisibility() == View.VISIBLE);

        LocalDate today = LocalDate.now();
        assertEquals("Хонь", text(activity, R.id.western_horoscope_name_tv));
        assertEquals("03.21-04.19", text(activity, R.id.western_horoscope_range_tv));
        assertEquals(R.drawable.aries_icon, drawableId(((ImageView) activity.findViewById(R.id.western_horoscope_zodiac_iv)).getDrawable()));
        assertEquals("Өнөөдөр", text(days.getChildAt(0), R.id.item_title_tv));
        assertTrue(days.getChildAt(0).isSelected());
        assertEquals(today.format(DOTTED), text(days.getChildAt(0), R.id.item_date_tv));
        // The first row's data text must begin with the sign name followed by the date, proving
        // the text came from today's answer.
        assertTrue(text(days.getChildAt(0), R.id.item_data_tv).startsWith("Хонь ордны " + today.format(DOTTED)));
        assertEquals("Маргааш", text(days.getChildAt(1), R.id.item_title_tv));
        for (int i = 2; i < 7; i++) {
            // Rows 2 to 6 are titled by weekday: if today is a Friday, row 2 is Sunday, whose
            // value 7 gives index 6, the last name.
            assertEquals(WEEKDAYS[today.plusDays(i).getDayOfWeek().getValue() - 1], text(days.getChildAt(i), R.id.item_title_tv));
        }
        for (int period : new int[]{R.id.weekItem, R.id.monthItem, R.id.yearItem}) {
            assertEquals(View.VISIBLE, activity.findViewById(period).getVisibility());
            assertTrue(text(activity.findViewById(period), R.id.item_data_tv).startsWith("Хонь ордны "));
        }
        // The year item must name the current year followed by " онд".
        assertTrue(text(activity.findViewById(R.id.yearItem), R.id.item_data_tv).contains(today.getYear() + " онд"));
        // This week runs from Monday to Sunday.
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        // previousOrSame keeps today when it is already Monday; otherwise it steps back. On a
        // Wednesday, for example, the range starts two days earlier and ends six days after that
        // Monday, on Sunday.
        assertEquals(monday.format(DOTTED) + " - " + monday.plusDays(6).format(DOTTED), text(activity.findViewById(R.id.weekItem), R.id.item_date_tv));

        // The wheel's fourth sign, Cancer, loads that sign.
        ViewGroup wheel = activity.findViewById(R.id.cursor_wheel_layout);
        // Child index 3 counts from zero; the click starts a new load, and the name changes only
        // once that answer is delivered.
        wheel.getChildAt(3).performClick();
        Screens.await(() -> text(activity, R.id.western_horoscope_name_tv).equals("Мэлхий"));
        assertEquals("06.22-07.22", text(activity, R.id.western_horoscope_range_tv));
        assertTrue(text(days.getChildAt(0), R.id.item_data_tv).startsWith("Мэлхий ордны "));

        // Two quick picks: the sign picked last is shown, even when the first one's answer comes last.
        List<Runnable> io = Screens.holdIo();
        wheel.getChildAt(4).performClick();
        wheel.getChildAt(5).performClick();
        // The entry at index 1, queued after the first pick's work, runs first, so the later
        // pick's answer lands before the earlier one's.
        io.remove(1).run();
        Screens.pass(100);
        // releaseIo restores the normal io scheduler and then runs the remaining entries,
        // including the earlier pick's work, in queue order.
        Screens.releaseIo(io);
        Screens.pass(100);
        // The name must stay on the last pick even though the earlier pick's answer was delivered
        // afterwards.
        assertEquals("Охин", text(activity, R.id.western_horoscope_name_tv));

        // From a topic page, the wheel opens the picked sign's day.
        Screens.tapMenuItem(activity, R.id.amjilt_buteel_menu_item);
        wheel.getChildAt(4).performClick();
        Screens.pass(100);
        // A wheel pick on a topic page puts a WesternHoroscope fragment back in the
        // horoscope_fragment container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.horoscope_fragment) instanceof WesternHoroscope);
        Screens.await(() -> text(activity, R.id.western_horoscope_name_tv).equals("Арслан"));
    }

    @Test
    public void switchButtonTapTogglesTheWheelAndLongPressFlipsWesternAndEastern() throws Exception {
        Screens.startApi();
        // Each screen here is left before its answers come.
        List<Runnable> io = Screens.holdIo();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FloatingActionButton switchButton = activity.findViewById(R.id.horoscope_switch_button);
        FloatingActionButton otherButton = activity.findViewById(R.id.horoscope_switch_button_other);
        View wheel = activity.findViewById(R.id.cursor_wheel_layout);

        switchButton.performClick();
        // Each 1000 ms pass lets the hide or show animation finish before the wheel's visibility
        // is read.
        Screens.pass(1000);
        assertEquals(View.INVISIBLE, wheel.getVisibility());
        switchButton.performClick();
        Screens.pass(1000);
        assertEquals(View.VISIBLE, wheel.getVisibility());

        // A long press switches to eastern mode: the toolbar title, the fragment, the menu
        // sections and the two floating buttons' tints and icons all change together.
        switchButton.performLongClick();
        Screens.pass(1000);
        assertEquals("Дорнын зурхай", text(activity, R.id.toolbar_title));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.horoscope_fragment) instanceof EasternHoroscope);
        assertEquals(activity.getResources().getColor(R.color.selectedColor), switchButton.getBackgroundTintList().getDefaultColor());
        assertEquals(activity.getResources().getColor(R.color.floatingButtonColorBlue), otherButton.getBackgroundTintList().getDefaultColor());
        assertEquals(R.drawable.ic_yingyang, drawableId(switchButton.getDrawable()));
        assertEquals(R.drawable.ic_aries, drawableId(otherButton.getDrawable()));
        assertEquals(View.INVISIBLE, wheel.getVisibility());
        assertTrue(activity.findViewById(R.id.eastern_unuudur_menu_item).isSelected());
        assertFalse(activity.findViewById(R.id.western_unuudur_menu_item).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_eastern_linear_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.menu_western_linear_container).getVisibility());
        // Kept so that, once the screen is back in western mode, the test can check this eastern
        // item never received any text.
        View easternItem = activity.findViewById(R.id.firstItem);
        // In eastern mode a tap leaves the wheel hidden.
        switchButton.performClick();
        Screens.pass(1000);
        assertEquals(View.INVISIBLE, wheel.getVisibility());

        switchButton.performLongClick();
        Screens.pass(1000);
        // A second long press returns to western mode, and the wheel is expected to be visible
        // again even though a tap hid nothing in eastern mode.
        assertEquals("Өрнийн зурхай", text(activity, R.id.toolbar_title));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.horoscope_fragment) instanceof WesternHoroscope);
        assertEquals(R.drawable.ic_aries, drawableId(switchButton.getDrawable()));
        assertEquals(activity.getResources().getColor(R.color.floatingButtonColorBlue), switchButton.getBackgroundTintList().getDefaultColor());
        assertEquals(View.VISIBLE, wheel.getVisibility());
        assertTrue(activity.findViewById(R.id.western_unuudur_menu_item).isSelected());
        assertFalse(activity.findViewById(R.id.eastern_unuudur_menu_item).isSelected());

        // Only the shown screen takes its answers.
        Screens.releaseIo(io);
        ViewGroup days = activity.findViewById(R.id.western_horoscope_container_layout);
        // Releasing runs the held work in queue order, which includes the eastern screen's request
        // from before it was left; only the western day rows are expected to fill.
        Screens.await(() -> days.getChildCount() == 7);
        // The eastern item's text stays empty because its screen was left before its answer ran.
        assertEquals("", text(easternItem, R.id.item_data_tv));
        // The WesternHoroscopePresent tag must carry no log entries once the held answers have
        // run.
        assertTrue(ShadowLog.getLogsForTag("WesternHoroscopePresent").isEmpty());
    }

    @Test
    public void drawerOpensFromHomeCollapsesSectionsSelectsItemsAndOpensScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        // clickMenuItem with android.R.id.home acts as the toolbar's home button; the drawer
        // counts as open only after settle has run its slide.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        View western = activity.findViewById(R.id.menu_western_linear_container);
        View eastern = activity.findViewById(R.id.menu_eastern_linear_container);
        // Tapping the eastern header expands that section and collapses the western one, and each
        // header's icon switches between the expanded and collapsed drawables.
        activity.findViewById(R.id.eastern_horoscope_menu_collapse_button).performClick();
        assertEquals(View.GONE, western.getVisibility());
        assertEquals(View.VISIBLE, eastern.getVisibility());
        assertEquals(R.drawable.list_expanded_drawable, drawableId(((ImageView) activity.findViewById(R.id.menu_eastern_collapse_icon)).getDrawable()));
        assertEquals(R.drawable.list_collapsed_drawable, drawableId(((ImageView) activity.findViewById(R.id.menu_western_collapse_icon)).getDrawable()));
        activity.findViewById(R.id.western_horoscope_menu_collapse_button).performClick();
        assertEquals(View.VISIBLE, western.getVisibility());
        assertEquals(View.GONE, eastern.getVisibility());

        // A topic tap moves the selection away from the default daily item and starts closing the
        // drawer.
        Screens.tapMenuItem(activity, R.id.zan_baidal_menu_item);
        assertTrue(activity.findViewById(R.id.zan_baidal_menu_item).isSelected());
        assertFalse(activity.findViewById(R.id.western_unuudur_menu_item).isSelected());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Screens.tapMenuItem(activity, R.id.nuhurlul_menu_item);
        assertTrue(activity.findViewById(R.id.nuhurlul_menu_item).isSelected());
        assertFalse(activity.findViewById(R.id.zan_baidal_menu_item).isSelected());

        Screens.tapMenuItem(activity, R.id.other_birthday_menu_item);
        // getNextStartedActivity removes and returns the oldest recorded start intent, so each
        // call here sees the activity the preceding tap started.
        assertEquals(BirthdayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Screens.tapMenuItem(activity, R.id.other_help_menu_item);
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Birthday and help leave the selection as it was.
        assertTrue(activity.findViewById(R.id.nuhurlul_menu_item).isSelected());
        assertFalse(activity.findViewById(R.id.other_birthday_menu_item).isSelected());
        // After the friendship page is opened, the toolbar carries the eastern title seen in the
        // switch test.
        assertEquals("Дорнын зурхай", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** Runs the drawer's slide, which a real screen advances on every frame it draws. */
    private static void settle(DrawerLayout drawer) {
        // Sixty rounds of 16 ms add up to 960 ms of looper time. computeScroll pulls each step of
        // the slide, since no frames are drawn here.
        for (int frame = 0; frame < 60; frame++) {
            Screens.pass(16);
            drawer.computeScroll();
        }
    }
}

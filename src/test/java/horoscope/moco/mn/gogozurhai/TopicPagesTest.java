/*
 * Tests the drawer's topic pages in MainActivity. A page is opened with Screens.tapMenuItem, wheel
 * items are clicked by child index, and the first item's title, date and data texts are checked.
 * No test here starts the API server, and texts are read straight after each tap without waiting.
 * One test deletes a database row to check that a pair with no row keeps the previous text.
 * Another checks the collapse button and the scroll-driven fade of the wheel group on every page.
 */
package horoscope.moco.mn.gogozurhai;

import static horoscope.moco.mn.gogozurhai.Screens.drawableId;
import static horoscope.moco.mn.gogozurhai.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import horoscope.moco.mn.gogozurhai.horoscope.west.others.WesternOtherFragment;
import horoscope.moco.mn.gogozurhai.main.MainActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicPagesTest {

    private MainActivity activity;

    @Before
    public void openMain() {
        // A fresh activity is built before each test, so every test starts from the default
        // western daily screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens a page from the drawer and returns its view. */
    private View open(int menuItem) {
        Screens.tapMenuItem(activity, menuItem);
        // horoscope_fragment is the container the current page's fragment fills; the page's wheels
        // and items are looked up inside it.
        return activity.findViewById(R.id.horoscope_fragment);
    }

    /**
     * position is the zero-based child index within the wheel layout named by the wheel id.
     */
    private static void tap(View page, int wheel, int position) {
        ((ViewGroup) page.findViewById(wheel)).getChildAt(position).performClick();
    }

    @Test
    public void westernTopicsShowTheirTitleAndThePickedSignsText() {
        // Each row pairs a western topic's menu item with the title its page must show.
        Object[][] topics = {{R.id.zan_baidal_menu_item, "Зан байдал"}, {R.id.amjilt_buteel_menu_item, "Амжилт бүтээл"},
                {R.id.eruul_mend_menu_item, "Эрүүл мэнд"}, {R.id.ajil_mergejil_menu_item, "Ажил мэргэжил"},
                {R.id.hair_durlal_menu_item, "Хайр дурлал, гэр бүл"}, {R.id.eregtei_menu_item, "Эрэгтэй"},
                {R.id.emegtei_menu_item, "Эмэгтэй"}, {R.id.ordnii_zohitsol_menu_item, "Ордны зохицол"},
                {R.id.mahbod_menu_item, "Махбод"}};
        for (Object[] topic : topics) {
            View page = open((int) topic[0]);
            // All nine topics are shown by the same WesternOtherFragment.
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.horoscope_fragment) instanceof WesternOtherFragment);
            View item = page.findViewById(R.id.firstItem);
            assertEquals(topic[1], text(item, R.id.item_title_tv));
            // The page opens on the wheel's first sign.
            assertEquals("Хонь: " + topic[1], text(item, R.id.item_data_tv));
            tap(page, R.id.circle_menu_bottom, 1);
            // The date field shows the name of the picked sign.
            assertEquals("Үхэр", text(item, R.id.item_date_tv));
            // The health page shows only rows of type 'Бусад', not the other rows of its type id.
            assertEquals("Үхэр: " + topic[1], text(item, R.id.item_data_tv));
            // Index 11 is the last of the twelve signs.
            tap(page, R.id.circle_menu_bottom, 11);
            assertEquals("Загас: " + topic[1], text(item, R.id.item_data_tv));
        }
    }

    @Test
    public void yearPagesShowThePickedYearsTextAndName() {
        View page = open(R.id.jiliin_ungu_menu_item);
        // Index 2 is the third item of the single year wheel; the data and date texts follow the
        // pick.
        tap(page, R.id.circle_menu_bottom, 2);
        View item = page.findViewById(R.id.firstItem);
        assertEquals("Бар жилийн өнгө", text(item, R.id.item_data_tv));
        assertEquals("Бар", text(item, R.id.item_date_tv));
        assertEquals("Тахиа жилийн өнгө", text(item, R.id.item_title_tv));

        page = open(R.id.yurunhii_shinj_menu_item);
        tap(page, R.id.circle_menu_bottom, 11);
        item = page.findViewById(R.id.firstItem);
        assertEquals("Гахай жилийн ерөнхий шинж", text(item, R.id.item_data_tv));
        assertEquals("Гахай", text(item, R.id.item_date_tv));
        assertEquals("Ерөнхий шинж", text(item, R.id.item_title_tv));
    }

    @Test
    public void pairPagesShowThePickedPairsText() {
        View page = open(R.id.jil_ba_ord_menu_item);
        View item = page.findViewById(R.id.firstItem);
        // The page opens on both wheels' first items.
        assertEquals("Хулгана жил, Хонь орд", text(item, R.id.item_data_tv));
        // The inner wheel, circle_menu_bottom, and the outer wheel, circle_menu_bottom_outer, are
        // set one after the other, and the data text reflects both picks.
        tap(page, R.id.circle_menu_bottom, 2);
        tap(page, R.id.circle_menu_bottom_outer, 4);
        assertEquals("Бар жил, Арслан орд", text(item, R.id.item_data_tv));
        // The date text names the outer pick before the inner one.
        assertEquals("Арслан ба Бар", text(item, R.id.item_date_tv));

        page = open(R.id.hair_durlal_ba_gerlelt_menu_item);
        tap(page, R.id.circle_menu_bottom, 2);
        tap(page, R.id.circle_menu_bottom_outer, 4);
        assertEquals("Эр Бар ба Эм Луу эр Бар, эм Луу: хайр дурлал", text(page.findViewById(R.id.firstItem), R.id.item_data_tv));

        page = open(R.id.jiliin_belge_temdeg_menu_item);
        tap(page, R.id.circle_menu_bottom_outer, 5);
        assertEquals("Могой ба Хулгана Хулгана жил, Могой жилтэн: бэлгэ тэмдэг", text(page.findViewById(R.id.firstItem), R.id.item_data_tv));

        page = open(R.id.nuhurlul_menu_item);
        tap(page, R.id.circle_menu_bottom, 6);
        item = page.findViewById(R.id.firstItem);
        assertEquals("Морь ба Хулгана: нөхөрлөл", text(item, R.id.item_data_tv));
        assertEquals("Хулгана ба Морь", text(item, R.id.item_date_tv));
        assertEquals("Нөхөрлөл", text(item, R.id.item_title_tv));
    }

    @Test
    public void aPairWithNoRowKeepsTheTextShownBefore() throws Exception {
        // DatabaseAccess keeps the first context it was given; this test's application is a new one.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The helper's writable database removes the jil_nuhurlul row for ids 2 and 3 before the
        // page opens, so that pair has no text to show.
        new DatabaseOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("jil_nuhurlul", "jil_id = ? AND second_id = ?", new String[]{"2", "3"});
        View page = open(R.id.nuhurlul_menu_item);
        View item = page.findViewById(R.id.firstItem);
        // Inner index 1 first selects a pair that still has a row, giving the page text to keep.
        tap(page, R.id.circle_menu_bottom, 1);
        assertEquals("Үхэр ба Хулгана: нөхөрлөл", text(item, R.id.item_data_tv));
        // Adding outer index 2 reaches the pair whose row was deleted; the data text must stay
        // exactly as it was.
        tap(page, R.id.circle_menu_bottom_outer, 2);
        assertEquals("Үхэр ба Хулгана: нөхөрлөл", text(item, R.id.item_data_tv));
        assertEquals("Хулгана ба Үхэр", text(item, R.id.item_date_tv));
    }

    @Test
    public void collapseButtonsHideAndShowTheWheelsAndScrollingMovesTheWheelGroup() {
        int[] pages = {R.id.zan_baidal_menu_item, R.id.jiliin_ungu_menu_item, R.id.yurunhii_shinj_menu_item,
                R.id.jil_ba_ord_menu_item, R.id.hair_durlal_ba_gerlelt_menu_item, R.id.jiliin_belge_temdeg_menu_item,
                R.id.nuhurlul_menu_item};
        for (int menuItem : pages) {
            View page = open(menuItem);
            FloatingActionButton collapse = page.findViewById(R.id.wheel_collapse_button);
            View outer = page.findViewById(R.id.circle_menu_bottom_outer);
            // Single-wheel pages have no outer wheel, so the inner wheel itself is checked;
            // two-wheel pages are checked through inner_wheel_container.
            View inner = outer == null ? page.findViewById(R.id.circle_menu_bottom) : page.findViewById(R.id.inner_wheel_container);

            collapse.performClick();
            Screens.pass(1000);
            assertEquals(View.INVISIBLE, inner.getVisibility());
            if (outer != null) {
                assertEquals(View.INVISIBLE, outer.getVisibility());
            }
            // Collapsed, the button shows any icon except ic_cross; expanded, it shows ic_cross.
            assertTrue(drawableId(collapse.getDrawable()) != R.drawable.ic_cross);
            collapse.performClick();
            Screens.pass(1000);
            assertEquals(View.VISIBLE, inner.getVisibility());
            assertEquals(R.drawable.ic_cross, drawableId(collapse.getDrawable()));

            View wheelGroup = page.findViewById(R.id.wheel_group);
            // Moving the finger up from y 300 to y 100 must fade the wheel group to exactly 0
            // alpha, and moving it back down must restore exactly 1. The zero tolerance means the
            // fade must finish within the 1000 ms pass.
            swipe(page.findViewById(R.id.scroll), 300, 100);
            assertEquals(0f, wheelGroup.getAlpha(), 0f);
            swipe(page.findViewById(R.id.scroll), 100, 300);
            assertEquals(1f, wheelGroup.getAlpha(), 0f);
        }
    }

    private static void swipe(View scroll, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        // Only a DOWN and an UP are sent, 100 ms apart at x 100 with no move events, so the page
        // sees just the start and end points.
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        Screens.pass(1000);
    }
}

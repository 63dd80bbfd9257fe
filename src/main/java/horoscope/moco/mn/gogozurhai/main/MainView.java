/*
 * Declares every screen operation that MainPresenter can request, so the presenter controls the UI
 * without touching Android views directly. An implementing screen supplies the drawer, toolbar,
 * button styling, zodiac panel and content switching. It also opens the birthday and intro
 * activities.
 */
package horoscope.moco.mn.gogozurhai.main;

import horoscope.moco.mn.gogozurhai.main.adapter.data.ZodiacSignData;

import java.util.ArrayList;

public interface MainView {

    /**
     * Receives the list already rotated so that the user's sign comes first.
     */
    void setZodiacSignsToMenu(ArrayList<ZodiacSignData> zodiacSignArray);

    void openDrawer();

    void closeDrawer();

    void toolbarTitleEast();

    void toolbarTitleWest();

    void changeHoroscopeViewToEastern();

    void changeHoroscopeViewToWestern();

    void changeButtonColorBlue();

    void changeButtonColorYellow();

    void changeButtonIconToEastern();

    void changeButtonIconToWestern();

    void showViews();

    void hideViews();

    void showZodiacView();

    void hideZodiacView();

    /**
     * Takes a ZodiacSignData id (2 to 13), not a list position.
     */
    void changeZodiacView(int zodiacID);

    void expandWesternMenu();

    void expandEasternMenu();

    void collapseWesternMenu();

    void collapseEasternMenu();

    void openBirthdayActivity();

    void openIntroActivity();

    void selectMenuItemWest();

    void selectMenuItemEast();

    /**
     * Receives either a menu item's resource id or the horoscope id passed to onHoroscopeChanged
     * (0 for western).
     */
    void deselectOtherMenuItems(int menuId);

    /**
     * Each method swaps the content area to one sub-page; the presenter calls hideViews first.
     */
    void changeToZanBaidalView();
    void changeToAmjiltButeelView();
    void changeToEruulMendView();
    void changeToAjilMergejilView();
    void changeToHairDurlalView();
    void changeToEregteiView();
    void changeToEmegteiView();
    void changeToOrdniiZohitsolView();
    void changeToMahBodView();
    void changeToJiliinUnguView();
    void changeToYurunhiiShinjView();
    void changeToJilBaOrdView();
    void changetoHairDurlalBaGerleltView();
    void changeToBelgeTemdegView();
    void changeToNuhurlulView();
}

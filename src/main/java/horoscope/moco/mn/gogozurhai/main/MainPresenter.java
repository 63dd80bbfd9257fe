/*
 * Drives the main screen as a presenter: it reacts to drawer, horoscope-switch and
 * zodiac-selection events by pulling data from MainModel and issuing a sequence of MainView calls.
 * The view is treated as passive, and every visible change is an explicit call on it. Menu clicks
 * close the drawer first and apply the chosen screen 300 ms later through a CountDownTimer, so the
 * content switch runs after closeDrawer.
 */
package horoscope.moco.mn.gogozurhai.main;

import android.os.CountDownTimer;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.main.adapter.data.ZodiacSignData;

public class MainPresenter {

    private MainView mainView;
    private MainModel mainModel;

    public MainPresenter(MainView mainView, MainModel mainModel) {
        this.mainView = mainView;
        this.mainModel = mainModel;
    }

    /**
     * Sends the rotated list to the view, so the user's sign appears first in the menu.
     */
    void populateZodiacSigns() {
        mainView.setZodiacSignsToMenu(mainModel.getZodiacSignList());
    }

    public void onHamburgerButtonCLicked() {
        mainView.openDrawer();
    }

    /**
     * Only id 0 selects the western layout; any other value, including unexpected ones, takes the
     * eastern branch. Both branches call deselectOtherMenuItems before the matching select call,
     * so the select call has the final say. They also expand one menu group while collapsing the
     * other.
     */
    public void onHoroscopeChanged(int id) {
        if(id == 0) {
            //It is West
            mainView.toolbarTitleWest();
            mainView.changeHoroscopeViewToWestern();
            mainView.changeButtonColorYellow();
            mainView.changeButtonIconToWestern();
            mainView.showZodiacView();
            mainView.deselectOtherMenuItems(id);
            mainView.selectMenuItemWest();
            mainView.expandWesternMenu();
            mainView.collapseEasternMenu();
        } else {
            //It is East
            mainView.toolbarTitleEast();
            mainView.changeHoroscopeViewToEastern();
            mainView.changeButtonColorBlue();
            mainView.changeButtonIconToEastern();
            mainView.hideZodiacView();
            mainView.deselectOtherMenuItems(id);
            mainView.selectMenuItemEast();
            mainView.expandEasternMenu();
            mainView.collapseWesternMenu();
        }
    }

    /**
     * Here id is a position in the rotated list, not a sign id. The call rebuilds the list and
     * passes the entry's own id on to the view. For example, with a Leo birthday, position 0
     * yields the Leo entry and changeZodiacView(6). A position outside 0 to 11 throws from get.
     */
    void onZodiacChanged(int id) {
        ZodiacSignData zodiacSignData = mainModel.getZodiacSignList().get(id);
        mainView.changeZodiacView(zodiacSignData.getId());
    }

    /**
     * The birthday and help items open other activities, so they leave the current menu selection
     * untouched. Every other id clears the other selections right away, before the delay.
     */
    void onMenuItemClicked(final int id) {
        if(id != R.id.other_birthday_menu_item && id != R.id.other_help_menu_item) {
            mainView.deselectOtherMenuItems(id);
        }
        mainView.closeDrawer();
        // Interval and duration are both 300 ms, and onTick does nothing, so the only effect is a
        // single onFinish run 300 ms after start. The id is final because the anonymous timer
        // captures it.
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Western sub-pages set the western title and hide the shared views before
                // switching content; eastern sub-pages use the eastern title. The two daily items
                // (western and eastern unuudur) instead show the shared views and restyle the
                // horoscope, button colour and icon. An id matching no case does nothing here
                // beyond the earlier drawer close.
                switch (id) {
                    case R.id.western_unuudur_menu_item:
                        mainView.toolbarTitleWest();
                        mainView.showViews();
                        mainView.showZodiacView();
                        mainView.changeHoroscopeViewToWestern();
                        mainView.changeButtonColorYellow();
                        mainView.changeButtonIconToWestern();
                        break;
                    case R.id.zan_baidal_menu_item:
                        mainView.toolbarTitleWest();
                        mainView.hideViews();
                        mainView.changeToZanBaidalView();
                        break;
                    case R.id.amjilt_buteel_menu_item:
                        mainView.toolbarTitleWest();
                        mainView.hideViews();
                        mainView.changeToAmjiltButeelView();
                        break;
                    case R.id.eruul_mend_menu_item:
                        mainView.toolbarTitleWest();
                        mainView.hideViews();
                        mainView.changeToEruulMendView();
                        break;
                    case R.id.ajil_mergejil_menu_item:
                        mainView.toolbarTitleWest();
                        mainView.hideViews();
                        mainView.changeToAjilMergejilView();
                        break;
                    case R.id.hair_durlal_menu_item:
                        mainView.toolbarTitleWest();
                        mainView.hideViews();
                        mainView.changeToHairDurlalView();
                        break;
                    case R.id.eregtei_menu_item:
                        mainView.toolbarTitleWest();
                        mainView.hideViews();
                        mainView.changeToEregteiView();
                        break;
                    case R.id.emegtei_menu_item:
                        mainView.toolbarTitleWest();
                        mainView.hideViews();
                        mainView.changeToEmegteiView();
                        break;
                    case R.id.ordnii_zohitsol_menu_item:
                        mainView.toolbarTitleWest();
                        mainView.hideViews();
                        mainView.changeToOrdniiZohitsolView();
                        break;
                    case R.id.mahbod_menu_item:
                        mainView.toolbarTitleWest();
                        mainView.hideViews();
                        mainView.changeToMahBodView();
                        break;
                    case R.id.eastern_unuudur_menu_item:
                        mainView.toolbarTitleEast();
                        mainView.showViews();
                        mainView.hideZodiacView();
                        mainView.changeHoroscopeViewToEastern();
                        mainView.changeButtonColorBlue();
                        mainView.changeButtonIconToEastern();
                        break;
                    case R.id.jiliin_ungu_menu_item:
                        mainView.toolbarTitleEast();
                        mainView.hideViews();
                        mainView.changeToJiliinUnguView();
                        break;
                    case R.id.yurunhii_shinj_menu_item:
                        mainView.toolbarTitleEast();
                        mainView.hideViews();
                        mainView.changeToYurunhiiShinjView();
                        break;
                    case R.id.jil_ba_ord_menu_item:
                        mainView.toolbarTitleEast();
                        mainView.hideViews();
                        mainView.changeToJilBaOrdView();
                        break;
                    case R.id.hair_durlal_ba_gerlelt_menu_item:
                        mainView.toolbarTitleEast();
                        mainView.hideViews();
                        mainView.changetoHairDurlalBaGerleltView();
                        break;
                    case R.id.jiliin_belge_temdeg_menu_item:
                        mainView.toolbarTitleEast();
                        mainView.hideViews();
                        mainView.changeToBelgeTemdegView();
                        break;
                    case R.id.nuhurlul_menu_item:
                        mainView.toolbarTitleEast();
                        mainView.hideViews();
                        mainView.changeToNuhurlulView();
                        break;
                    case R.id.other_birthday_menu_item:
                        mainView.openBirthdayActivity();
                        break;
                    case R.id.other_help_menu_item:
                        mainView.openIntroActivity();
                        break;
                }
            }
        }.start();
    }
}

/*
 * Runs the main horoscope screen: one fragment container, a navigation drawer of menu items, a
 * rotating zodiac wheel and a floating switch button, with a MainPresenter in the middle. Drawer
 * item taps, wheel picks, long presses and the home button go to the presenter, which answers by
 * calling this activity's MainView methods to swap fragments, clear menu selections, restyle
 * buttons or move the wheel. Each screen switch builds a new fragment, records it in
 * currentFragment and replaces the container in its own transaction, and most of them log a
 * Facebook app event first. Two fields carry shared state: horoscopeMode, whose parity tells
 * western from eastern, and zodiacId, which remembers the last wheel pick so later western
 * switches open on it. The drawer section collapse buttons are the only controls handled here
 * without the presenter.
 */
package horoscope.moco.mn.gogozurhai.main;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.customviews.DrawerMenuItemView;
import horoscope.moco.mn.gogozurhai.databinding.ActivityMainBinding;
import horoscope.moco.mn.gogozurhai.horoscope.east.EasternHoroscope;
import horoscope.moco.mn.gogozurhai.horoscope.east.others.BelgeTemdegFragment;
import horoscope.moco.mn.gogozurhai.horoscope.east.others.HairDurlalBaGerleltFragment;
import horoscope.moco.mn.gogozurhai.horoscope.east.others.JilBaOrdFragment;
import horoscope.moco.mn.gogozurhai.horoscope.east.others.JiliinUnguFragment;
import horoscope.moco.mn.gogozurhai.horoscope.east.others.NuhurlulFragment;
import horoscope.moco.mn.gogozurhai.horoscope.east.others.YurunhiiShinjFragment;
import horoscope.moco.mn.gogozurhai.horoscope.west.WesternHoroscope;
import horoscope.moco.mn.gogozurhai.horoscope.west.others.WesternOtherFragment;
import horoscope.moco.mn.gogozurhai.intro.BirthdayActivity;
import horoscope.moco.mn.gogozurhai.intro.IntroActivity;
import horoscope.moco.mn.gogozurhai.main.adapter.ZodiacWheelAdapter;
import horoscope.moco.mn.gogozurhai.main.adapter.data.ZodiacSignData;

import java.util.ArrayList;

/**
 * Serves as the view side of MainPresenter. The presenter is built with this activity in onCreate
 * and calls back into the overrides below, so none of them may run before onCreate has set
 * binding.
 */
public class MainActivity extends AppCompatActivity implements MainView, WesternHoroscope.OnWesternHoroscopeListener,
        EasternHoroscope.OnEasternHoroscopeListener {
    private final static String TAG = MainActivity.class.getSimpleName();
    /**
     * Generated binding for activity_main. Every view access below, including the nested
     * drawerMenu layout, goes through it, so it must be assigned before any listener or presenter
     * callback runs.
     */
    ActivityMainBinding binding;
    /**
     * Receives the menu, wheel, long-press and home-button events. It is created once per onCreate
     * with a fresh MainModel.
     */
    MainPresenter mainPresenter;
    TextView toolbarTitle;
    /**
     * Holds the last fragment this activity created and committed. changeZodiacView tests its type
     * to choose between updating it in place and replacing the container.
     */
    private Fragment currentFragment;
    /**
     * Only the first transaction in onCreate uses these two fields. Later switches open a local
     * transaction under the same name, which shadows the field.
     */
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * The logger is static, so all instances of this activity share it. Each onCreate replaces it
     * with a logger for the newest instance, and every change-to method logs through it.
     */
    private static AppEventsLogger logger;

    // Сонгогдсон зодиак идны утга нь зурх мэдээлэл рүү direct redirect хийхэд хэрэг болно.
    private int zodiacId = -1;

    // Зүүн, өрнөд зурхайн аль нь идэвхтэйг заана.
    int horoscopeMode = 1;

    /**
     * The order of steps matters. The binding comes first because every later step reads it, the
     * presenter exists before any listener that calls it, and the default fragment is committed
     * last.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil both inflates activity_main and returns its binding. With a plain
        // setContentView, binding would never be assigned.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The presenter gets this activity as its MainView, so it can call the view methods below
        // from the moment it exists.
        mainPresenter = new MainPresenter(this, new MainModel());

        // Recreated on each onCreate against the current activity context; see the static field.
        logger = AppEventsLogger.newLogger(this);

        // Toolbar
        final Toolbar myToolbar = findViewById(R.id.my_toolbar);
        // Custom title view inside the toolbar. The built-in title is switched off two lines down,
        // so only this text is shown.
        toolbarTitle = findViewById(R.id.toolbar_title);
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was called just before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Shows the home button. Its presses arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Starts on the western title, matching horoscopeMode 1 and the WesternHoroscope committed
        // at the end of onCreate.
        toolbarTitle.setText("Өрнийн зурхай");

        // With a null toolbar the toggle attaches to the support action bar set above. The two
        // overridden callbacks only delegate to super.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, null, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // syncState makes the indicator match the drawer's current state. Registering the toggle
        // as a listener afterwards keeps the indicator in step with later slides.
        actionBarDrawerToggle.syncState();

        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // Menu item -уудыг тохируулж өгнө.
        initMenuItems();

        // Зурхайн дугуй цэс үүсгэнэ.
        mainPresenter.populateZodiacSigns();

        // Эхний удаад сонгогдсон байна гэж тохируулж өгнө.
        binding.drawerMenu.westernUnuudurMenuItem.setSelected(true);

        binding.horoscopeSwitchButton.setOnLongClickListener(v -> {
            // Pre-increment happens before the parity test. From horoscopeMode 1 a long press makes
            // it 2 and passes 1; the next makes it 3 and passes 0. So 1 is sent when the new
            // horoscopeMode is even and 0 when it is odd. After overflow horoscopeMode turns
            // negative, but it still alternates between even and odd, and a negative odd value
            // gives -1 from % 2, which the click test still treats as odd.
            mainPresenter.onHoroscopeChanged(++horoscopeMode%2 == 0 ? 1 : 0);
            // Returning true consumes the long press, so the click listener below does not also
            // fire for the same touch.
            return true;
        });
        binding.horoscopeSwitchButton.setOnClickListener(v -> {
            // The wheel can only be toggled while horoscopeMode is odd, which is the state the
            // western menu item sets (horoscopeMode = 1). After the eastern item sets 0, a plain
            // click does nothing until a long press makes horoscopeMode odd again.
            if (horoscopeMode%2 != 0) {
                // isShown stays true while hideZodiacView is still shrinking the wheel, because
                // the view only becomes INVISIBLE when the animation ends. A tap during the shrink
                // therefore calls hideZodiacView again.
                if (binding.cursorWheelLayout.isShown()) {
                    // Зурхайн цэс байгаа бол hide гэнэ.
                    hideZodiacView();
                } else {
                    // Зурхайн цэс алга бол show гэнэ.
                    showZodiacView();
                }
            }
        });

        // Яаж ч гэсэн default зурхай рүү шилжинэ.
        currentFragment = new WesternHoroscope();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // This uses replace, as every later switch does, because on a recreation the container
        // already holds the restored fragment. So only one fragment stays in the container.
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        // commit only schedules the transaction. The fragment is attached later on the main
        // thread, not before onCreate returns.
        fragmentTransaction.commit();
    }

    /**
     * Drawer дотор байгаа menu item -үүдийн OnClickListener -г тохируулна.
     */
    private void initMenuItems() {
        // Зүүн зурхайн шилжүүлэг тохируулна.
        binding.drawerMenu.easternHoroscopeMenuCollapseButton.setOnClickListener(v -> {
            // After a tap on either collapse button, exactly one of the western and eastern
            // sections is open. Tapping this one while eastern is open switches to western;
            // otherwise it switches to eastern. The other-items container is never touched by
            // these handlers.
            if (binding.drawerMenu.menuEasternLinearContainer.getVisibility() == View.VISIBLE) {
                collapseEasternMenu();
                expandWesternMenu();
            } else {
                collapseWesternMenu();
                expandEasternMenu();
            }
        });

        // Өрнөд зурхайн шилжүүлэг тохируулна.
        binding.drawerMenu.westernHoroscopeMenuCollapseButton.setOnClickListener(v -> {
            // Mirrors the eastern handler. The western container's visibility decides which
            // section ends up open.
            if (binding.drawerMenu.menuWesternLinearContainer.getVisibility() == View.VISIBLE) {
                collapseWesternMenu();
                expandEasternMenu();
            } else {
                collapseEasternMenu();
                expandWesternMenu();
            }
        });

        // Each toggle callback drops isSelected and passes on only the view id. The presenter
        // therefore has to tell items apart by that id alone, and it gets the same call whatever
        // the selection flag was.
        binding.drawerMenu.zanBaidalMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        // Өрнөд зурхай рүү шилжинэ.
        binding.drawerMenu.westernUnuudurMenuItem.setDrawerMenuItemToggle((isSelected, id) -> {
                    // Байрлал өөрчлөгдсөнийг хэлж өгнө.
                    horoscopeMode = 1;
                    // horoscopeMode is set before the presenter call, so whatever the presenter
                    // triggers already sees the western value.
                    mainPresenter.onMenuItemClicked(id);
        });

        // Зүүн зурхай рүү шилжинэ.
        binding.drawerMenu.easternUnuudurMenuItem.setDrawerMenuItemToggle((isSelected, id) -> {
            // Assigning 0 outright resets the parity however many long presses came before. The
            // western item does the same with 1.
            horoscopeMode = 0;
            mainPresenter.onMenuItemClicked(id);
        });

        // Uses the same id-only route as the other western detail items. What each item shows
        // depends on how the presenter maps its id.
        binding.drawerMenu.amjiltButeelMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.eruulMendMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.ajilMergejilMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.hairDurlalMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.eregteiMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.emegteiMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.ordniiZohitsolMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.mahbodMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.jiliinUnguMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.yurunhiiShinjMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.jilBaOrdMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.hairDurlalBaGerleltMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.jiliinBelgeTemdegMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.nuhurlulMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        // The birthday and help items also go through the presenter. openBirthdayActivity and
        // openIntroActivity are the view methods here that start another activity.
        binding.drawerMenu.otherBirthdayMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));

        binding.drawerMenu.otherHelpMenuItem.setDrawerMenuItemToggle((isSelected, id) ->
                mainPresenter.onMenuItemClicked(id));
    }

    /**
     * Цэсний сонгогдсоноос бусад items-уудыг сонгогдоогүй төлөвт шилжүүлнэ.
     *
     * @param id
     *          Сонгогдсон цэсний id.
     */
    @Override
    public void deselectOtherMenuItems(int id) {
        // Only direct children of the three containers are visited, and only DrawerMenuItemView
        // instances are changed. The item whose id matches keeps its current state but is not
        // selected here; selectMenuItemEast and selectMenuItemWest do that. For example, with the
        // eastern today item's id, every other item in all three sections becomes unselected.
        for (int i = 0; i < binding.drawerMenu.menuWesternLinearContainer.getChildCount(); i++) {
            View view = binding.drawerMenu.menuWesternLinearContainer.getChildAt(i);

            if (view instanceof DrawerMenuItemView) {
                // The match is by view id, so if two items shared an id, both would be skipped.
                if (view.getId() != id)
                    view.setSelected(false);
            }
        }
        for (int i = 0; i < binding.drawerMenu.menuEasternLinearContainer.getChildCount(); i++) {
            View view = binding.drawerMenu.menuEasternLinearContainer.getChildAt(i);

            if (view instanceof DrawerMenuItemView) {
                if (view.getId() != id)
                    view.setSelected(false);
            }
        }
        // The other-items container is cleared as well, so picking a horoscope item also unselects
        // the birthday or help item.
        for (int i = 0; i < binding.drawerMenu.menuOtherLinearContainer.getChildCount(); i++) {
            View view = binding.drawerMenu.menuOtherLinearContainer.getChildAt(i);

            if (view instanceof DrawerMenuItemView) {
                if (view.getId() != id)
                    view.setSelected(false);
            }
        }
    }

    /**
     * Зан байдлын хэсэг рүү шилжинэ.
     */
    @Override
    public void changeToZanBaidalView() {
        // Facebook logger
        Bundle parameters = new Bundle();
        // The page label is a literal string. It is logged under the detail-screen event name,
        // with the page parameter key taken from resources.
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "West -> Зан байдал");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        // A new fragment is created every time, even when the same screen is already showing.
        // replace then discards the old instance.
        currentFragment = new WesternOtherFragment();

        // Fragment рүү дамжуулах утга
        Bundle data = new Bundle();
        // WesternOtherFragment reads this under the key "id". The western detail methods below
        // differ only in this number and the logged label.
        data.putInt("id", 1022);
        currentFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        // commit throws IllegalStateException if it runs after the activity has saved its instance
        // state, and the same holds for every switch method below.
        fragmentTransaction.commit();
    }

    /**
     * Амжилт бүтээлийн бүлэг рүү шилжинэ.
     */
    @Override
    public void changeToAmjiltButeelView() {
        // Facebook logger
        Bundle parameters = new Bundle();
        // Same sequence as changeToZanBaidalView: log, new WesternOtherFragment, id argument,
        // replace.
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "West -> Амжилт бүтээл");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        currentFragment = new WesternOtherFragment();

        // Fragment рүү дамжуулах утга, сонгогдсон зүйлс
        Bundle data = new Bundle();
        data.putInt("id", 1009);
        currentFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Эрүүл мэнд рүү шилжинэ.
     */
    @Override
    public void changeToEruulMendView() {
        // Facebook logger
        Bundle parameters = new Bundle();
        // The label is logged before the fragment is created, so the event is recorded even if the
        // transaction later fails.
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "West -> Эрүүл Мэнд");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        currentFragment = new WesternOtherFragment();

        // Fragment рүү дамжуулах утга
        Bundle data = new Bundle();
        data.putInt("id", 1007);
        currentFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Follows the same log, argument and replace steps as the documented western methods above.
     */
    @Override
    public void changeToAjilMergejilView() {
        // Facebook logger
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "West -> Ажил мэргэжил");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        currentFragment = new WesternOtherFragment();

        // Fragment рүү дамжуулах утга
        Bundle data = new Bundle();
        data.putInt("id", 1023);
        currentFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same steps again. Only the logged label and the "id" value passed to the fragment differ.
     */
    @Override
    public void changeToHairDurlalView() {
        // Facebook logger
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "West -> Хайр дурлал, гэр бүл");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        currentFragment = new WesternOtherFragment();

        // Fragment рүү дамжуулах утга
        Bundle data = new Bundle();
        data.putInt("id", 1024);
        currentFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same steps again; the id value is what makes WesternOtherFragment show different content.
     */
    @Override
    public void changeToEregteiView() {
        // Facebook logger
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "West -> Эрэгтэй");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        currentFragment = new WesternOtherFragment();

        // Fragment рүү дамжуулах утга
        Bundle data = new Bundle();
        data.putInt("id", 1025);
        currentFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same western detail pattern with its own id and label.
     */
    @Override
    public void changeToEmegteiView() {
        // Facebook logger
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "West -> Эмэгтэй");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        currentFragment = new WesternOtherFragment();

        // Fragment рүү дамжуулах утга
        Bundle data = new Bundle();
        data.putInt("id", 1026);
        currentFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same western detail pattern. Like the others, it does not update horoscopeMode or the
     * toolbar title.
     */
    @Override
    public void changeToOrdniiZohitsolView() {
        // Facebook logger
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "West -> Ордны зохицол");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        currentFragment = new WesternOtherFragment();

        // Fragment рүү дамжуулах утга
        Bundle data = new Bundle();
        data.putInt("id", 1011);
        currentFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Нэврүүлэх хэсгийг нээнэ.
     */
    @Override
    public void openIntroActivity() {
        // Starts IntroActivity on top of this one. This activity stays in the back stack with its
        // fragment unchanged.
        startActivity(new Intent(this, IntroActivity.class));
    }

    @Override
    public void openBirthdayActivity() {
        // Starts BirthdayActivity in the same way; nothing in this activity is reset.
        startActivity(new Intent(this, BirthdayActivity.class));
    }

    /**
     * Last of the western detail screens, built with the same steps and its own id.
     */
    @Override
    public void changeToMahBodView() {
        // Facebook logger
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "West -> Махбод");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        currentFragment = new WesternOtherFragment();

        // Fragment рүү дамжуулах утга
        Bundle data = new Bundle();
        data.putInt("id", 1028);
        currentFragment.setArguments(data);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Eastern screens receive no arguments, unlike the western ones, so neither a menu id nor
     * zodiacId reaches these fragments.
     */
    @Override
    public void changeToJiliinUnguView() {
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "East -> Жилийн өнгө");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        // Here the transaction is opened before the fragment is created, the reverse of the
        // western methods. Nothing runs until commit, so the order has no effect.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        currentFragment = new JiliinUnguFragment();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same eastern pattern: log, new fragment with no arguments, replace.
     */
    @Override
    public void changeToYurunhiiShinjView() {
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "East -> Ерөнхий шинж");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        currentFragment = new YurunhiiShinjFragment();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same eastern pattern with its own fragment class and label.
     */
    @Override
    public void changeToJilBaOrdView() {
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "East -> Жил ба орд");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        currentFragment = new JilBaOrdFragment();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same eastern pattern. Note the lowercase "to" in the method name, which has to match
     * MainView.
     */
    @Override
    public void changetoHairDurlalBaGerleltView() {
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "East -> Хайр дурлал ба гэрлэлт");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        currentFragment = new HairDurlalBaGerleltFragment();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same eastern pattern for the year symbol screen's fragment class.
     */
    @Override
    public void changeToBelgeTemdegView() {
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "East -> Жилийн бэлгэ тэмдэг");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        currentFragment = new BelgeTemdegFragment();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Last eastern screen, built the same way with NuhurlulFragment.
     */
    @Override
    public void changeToNuhurlulView() {
        Bundle parameters = new Bundle();
        parameters.putString(getString(R.string.fb_logger_event_parameter_page), "East -> Нөхөрлөл");
        logger.logEvent(getString(R.string.fb_logger_event_detail_screen), parameters);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        currentFragment = new NuhurlulFragment();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Returns true for every item, so any selection other than home is consumed without action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                // The drawer is not opened here directly. That is left to the presenter, which can
                // call openDrawer or closeDrawer.
                mainPresenter.onHamburgerButtonCLicked();
                break;
        }

        return true;
    }

    /**
     * Drawer -г гаргана.
     */
    @Override
    public void openDrawer() {
        // openDrawer throws IllegalArgumentException if the layout has no drawer with start
        // gravity. START resolves to left or right by layout direction.
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Drawer -г хаана.
     */
    @Override
    public void closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Зурхайн мэдээллийн хэсгийг өрнөдийн зурхай рүү шилжүүлнэ.
     */
    @Override
    public void changeHoroscopeViewToWestern() {
        // zodiacId is set only in changeZodiacView and is never reset to -1. Once a sign has been
        // picked, every later switch back to western passes it on.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        currentFragment = new WesternHoroscope();

        // Хэрэв дугуй цэсэнээс сонгогдсон зүйл байгаа бол тухайн өдрийн зурхайн үзэгдэл уруу шилжүүлнэ.
        if (zodiacId != -1) {
            Bundle data = new Bundle();
            data.putInt("id", zodiacId);
            currentFragment.setArguments(data);
        }
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Зурхайн мэдээллийн хэсгийг зүүн зурхай рүү шилжүүлнэ.
     */
    @Override
    public void changeHoroscopeViewToEastern() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // No zodiacId is passed to the eastern fragment, so a wheel pick only affects western
        // views.
        currentFragment = new EasternHoroscope();
        fragmentTransaction.replace(R.id.horoscope_fragment, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Шинээр зурхайн сонгогдсон үр дүнг хэрэгжүүлэх
     *
     * @param id
     *          Харагдах зурхайн үзэгдэл.
     */
    @Override
    public void changeZodiacView(int id) {
        // Сонгосон зүйлийн id -г өгнө.
        zodiacId = id;

        // If the current fragment is western, it is reused and given the new id directly, with no
        // transaction. Otherwise a new WesternHoroscope is created with the id as its argument.
        // For example, picking a sign while an eastern screen is shown replaces it with a western
        // one.
        if (currentFragment instanceof WesternHoroscope) {
            ((WesternHoroscope)currentFragment).initialize(id);
        } else {
            currentFragment = new WesternHoroscope();

            // Fragment рүү дамжуулах утга
            Bundle data = new Bundle();
            data.putInt("id", id);
            currentFragment.setArguments(data);

            // Same replace-and-commit as the other switches, written as one chained call.
            getSupportFragmentManager().beginTransaction().replace(R.id.horoscope_fragment, currentFragment).commit();
        }
    }

    /**
     * Дугуй цэсийг нуух анимаци.
     */
    @Override
    public void hideZodiacView() {
        // The wheel scales to zero and only then becomes INVISIBLE, so it keeps its layout space.
        // The end action runs only if the animation finishes rather than being cancelled.
        binding.cursorWheelLayout.animate().scaleX(0).scaleY(0).withEndAction(() -> binding.cursorWheelLayout.setVisibility(View.INVISIBLE));
    }

    /**
     * Дугуй цэсийг харуулах анимаци.
     */
    @Override
    public void showZodiacView() {
        // The wheel becomes visible before it scales up, so the growth from zero can be seen.
        // Scale 1 restores the size that hideZodiacView shrank.
        binding.cursorWheelLayout.setVisibility(View.VISIBLE);
        binding.cursorWheelLayout.animate().scaleX(1).scaleY(1);
    }

    /**
     * Зурхайн адапетер-г дугуй цэсэнд холбоно.
     *
     * @param zodiacSignList
     *              Зурхайн мэдээлэл.
     */
    @Override
    public void setZodiacSignsToMenu(ArrayList<ZodiacSignData> zodiacSignList) {
        // The gravity flags are handed to ZodiacWheelAdapter unchanged.
        ZodiacWheelAdapter zodiacWheelAdapter = new ZodiacWheelAdapter(this, zodiacSignList, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        binding.cursorWheelLayout.setAdapter(zodiacWheelAdapter);
        // Only the position is forwarded; the parent and view are ignored. Any mapping to a sign
        // therefore follows the order of zodiacSignList.
        binding.cursorWheelLayout.setOnMenuSelectedListener((parent, view, pos) -> mainPresenter.onZodiacChanged(pos));
    }

    /**
     * Floating action button-уудын өнгийг солино.
     */
    @Override
    public void changeButtonColorYellow() {
        // Одоогийн харагдаж буй floating action button.
        binding.horoscopeSwitchButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floatingButtonColorBlue)));
        // Нөгөө floating action button.
        binding.horoscopeSwitchButtonOther.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.selectedColor)));
    }

    /**
     * Floating action button-уудын өнгийг буцааж солино.
     */
    @Override
    public void changeButtonColorBlue() {
        // Одоогийн харагдаж буй floating action button.
        binding.horoscopeSwitchButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.selectedColor)));
        // Нөгөө floating action button.
        binding.horoscopeSwitchButtonOther.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.floatingButtonColorBlue)));
    }

    /**
     * Floating action button дээрх icon -г өрнөд зурхайн icon болгох.
     */
    @Override
    public void changeButtonIconToWestern() {
        // Одоогийн харагдаж буй floating action button.
        binding.horoscopeSwitchButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_aries));
        // Нөгөө floating action button.
        binding.horoscopeSwitchButtonOther.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_yingyang));
    }

    /**
     * Floating action button дээрх icon -г дорнын зурхайн icon болгох.
     */
    @Override
    public void changeButtonIconToEastern() {
        // Одоогийн харагдаж буй floating action button.
        binding.horoscopeSwitchButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_yingyang));
        // Нөгөө floating action button.
        binding.horoscopeSwitchButtonOther.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_aries));
    }

    /**
     * Дугуй цэсний хэсгийг харуулах анимаци.
     */
    @Override
    public void showViews() {
        // Moves the wheel group back to its resting place at full opacity, undoing hideViews.
        binding.wheelGroup.animate().translationY(0).alpha(1);
    }

    /**
     * Дугуй цэсний хэсгийг нуух анимаци.
     */
    @Override
    public void hideViews() {
        // Slides the group down by the wheel's own height while fading it. Before layout that
        // height is 0, so only the fade applies. The group stays VISIBLE and can still take
        // touches at alpha 0.
        binding.wheelGroup.animate().translationY(binding.cursorWheelLayout.getHeight()).alpha(0);
    }

    @Override
    public void toolbarTitleWest() {
        // Same literal that onCreate sets as the starting title.
        toolbarTitle.setText("Өрнийн зурхай");
    }

    @Override
    public void toolbarTitleEast() {
        // Only the title text changes here; horoscopeMode and the fragment are set elsewhere.
        toolbarTitle.setText("Дорнын зурхай");
    }

    @Override
    public void selectMenuItemEast() {
        // Only marks the eastern item as selected. Clearing the other items is left to
        // deselectOtherMenuItems.
        binding.drawerMenu.easternUnuudurMenuItem.setSelected(true);
    }

    @Override
    public void selectMenuItemWest() {
        // Same as selectMenuItemEast, for the western today item that onCreate selects at start.
        binding.drawerMenu.westernUnuudurMenuItem.setSelected(true);
    }

    /**
     * Өрнөд зурхайн цэсийг дэлгэнэ.
     */
    @Override
    public void expandWesternMenu() {
        // The icon and the visibility change together, so the arrow always matches the section
        // state.
        binding.drawerMenu.menuWesternCollapseIcon.setImageResource(R.drawable.list_expanded_drawable);
        binding.drawerMenu.menuWesternLinearContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Өрнөд зурхайн цэсийг хаана.
     */
    @Override
    public void collapseWesternMenu() {
        binding.drawerMenu.menuWesternCollapseIcon.setImageResource(R.drawable.list_collapsed_drawable);
        // GONE removes the section from the layout, so the drawer content below moves up.
        binding.drawerMenu.menuWesternLinearContainer.setVisibility(View.GONE);
    }

    /**
     * Зүүн зурхайн цэсийг дэлгэнэ.
     */
    @Override
    public void expandEasternMenu() {
        // Same pairing of icon and visibility for the eastern section.
        binding.drawerMenu.menuEasternCollapseIcon.setImageResource(R.drawable.list_expanded_drawable);
        binding.drawerMenu.menuEasternLinearContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Зүүн зурхайн цэсийг хаана.
     */
    @Override
    public void collapseEasternMenu() {
        binding.drawerMenu.menuEasternCollapseIcon.setImageResource(R.drawable.list_collapsed_drawable);
        // Collapses the eastern section the same way. Its items keep their selected state while
        // hidden.
        binding.drawerMenu.menuEasternLinearContainer.setVisibility(View.GONE);
    }
}

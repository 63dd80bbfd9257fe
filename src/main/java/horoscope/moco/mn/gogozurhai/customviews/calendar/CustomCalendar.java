/*
 * Shows a month calendar that marks days taken from a list of Horoscope entries, with six toggle
 * buttons choosing which set of flagged days is highlighted. setMonthData splits one entry list
 * into seven date lists through separate Rx streams and builds one EventDecorator per list. On the
 * first load it clicks the button whose id is saved in shared preferences. Each click clears the
 * calendar's decorators, re-adds the decorator built from every entry plus the button's own one,
 * and stores the id, which showSelectedDecorator reads when a later load finishes. Date taps and
 * month swipes are passed on through CalendarListener.
 */
package horoscope.moco.mn.gogozurhai.customviews.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import horoscope.moco.mn.gogozurhai.MyApplication;
import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.customviews.ToggleButtonView;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastmonthresponse.Horoscope;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CustomCalendar extends LinearLayout {

    /**
     * Decorator ids, also passed to EventDecorator. Ids 1 to 6 belong to the six toggle buttons
     * and are the only values setSelectedDecorator receives. Id 7 is used only for the decorator
     * built from every entry, which no button selects and showSelectedDecorator has no case for.
     */
    public static final int US_ZASUULAH = 1;
    public static final int MODON_HOHMOI = 2;
    public static final int TERSUUD = 3;
    public static final int BALJINNYAM = 4;
    public static final int DASHNYAM = 5;
    public static final int BALJDASH = 6;
    public static final int BILGIIN_TOOLOL = 7;


    MaterialCalendarView calendarView;
    TextView monthTextView;
    ToggleButtonView toggleButtonUs;
    ToggleButtonView toggleButtonModon;
    ToggleButtonView toggleButtonTersuud;
    ToggleButtonView toggleButtonBalj;
    ToggleButtonView toggleButtonDash;
    ToggleButtonView toggleButtonBaljDash;

    /**
     * Recreated on each setMonthData call; only the main-thread stream callbacks use it.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Recreated empty on each setMonthData call, so a new month starts with no days left over from
     * the previous one. They are filled later by the matching stream, and the decorators below are
     * constructed with these same list objects.
     */
    private ArrayList<CalendarDay> usZasuulahDates;
    private ArrayList<CalendarDay> tersuudDates;
    private ArrayList<CalendarDay> baljinnyamDates;
    private ArrayList<CalendarDay> modonHohmoiDates;
    private ArrayList<CalendarDay> dashnyamDates;
    private ArrayList<CalendarDay> baljDashDates;
    private ArrayList<CalendarDay> bilgiinToololDates;

    /**
     * Null until the first setMonthData (or setMontData for the first one), and the show methods
     * skip a null decorator, so clicking a button before any data arrives adds nothing.
     */
    EventDecorator usZasuulahDecorator;
    EventDecorator modonHohmoiDecorator;
    EventDecorator tersuudDecorator;
    EventDecorator baljinnyamDecorator;
    EventDecorator dashNyamDecorator;
    EventDecorator baljdashDecorator;
    /**
     * Built only in its stream's onCompleted, so it stays null, and showBilgiinToololDecorator
     * does nothing, until a first load has finished.
     */
    EventDecorator bilgiinToololDecorator;

    String[] monthArray;
    Context context;

    CalendarListener calendarListener;
    /**
     * 0 until a button is clicked. 0 matches no case in showSelectedDecorator, so a load that
     * finishes before any click adds no selected decorator.
     */
    private int decoratorId = 0;
    /**
     * Limits the preference-driven default selection to the first setMonthData call; later loads
     * keep the button the user chose.
     */
    private boolean isFirstTime = true;
    List<CalendarDay> calendarDays;
    // The running load's streams: a new load cancels them, so they can't fill its lists.
    private final CompositeSubscription monthDataSubscriptions = new CompositeSubscription();

    /**
     * Inflates the layout into this view, configures the calendar, and wires each toggle button to
     * the same clear, re-add and persist sequence.
     */
    public CustomCalendar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View linearLayout = inflater.inflate(R.layout.custom_calendar_layout, this, true);
        calendarView = linearLayout.findViewById(R.id.calendarView);
        monthTextView = linearLayout.findViewById(R.id.month_text_view);

        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        Calendar calendar = Calendar.getInstance();
        calendarView.setSelectedDate(calendar.getTime());
        calendarView.setTopbarVisible(false);
        // Weeks start on Monday. weekday_array must be ordered to match.
        calendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        // setCalendarListener must be called before the user can tap a date or swipe a month,
        // since both listeners call it without a null check.
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            calendarListener.onDateClicked(date.getDate());
        });

        calendarView.setWeekDayLabels(R.array.weekday_array);
        // This replaces the earlier SHOW_ALL, so days outside the current month are not shown.
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_NONE);
        calendarView.setWeekDayTextAppearance(R.style.CalendarWeekDayTextStyle);


        // month_array is indexed directly by the calendar's month value, so it needs one entry per
        // month in the same order. The title is set once here and then on every month change.
        monthArray = getResources().getStringArray(R.array.month_array);
        monthTextView.setText(monthArray[calendarView.getCurrentDate().getMonth()]);
        calendarView.setOnMonthChangedListener((widget, date) -> {
            calendarListener.onMonthChanged(date.getDate());
            monthTextView.setText(monthArray[date.getMonth()]);
        });

        toggleButtonUs = linearLayout.findViewById(R.id.toggleButtonUs);
        toggleButtonModon = linearLayout.findViewById(R.id.toggleButtonModon);
        toggleButtonTersuud = linearLayout.findViewById(R.id.toggleButtonTersuud);
        toggleButtonBalj = linearLayout.findViewById(R.id.toggleButtonBalj);
        toggleButtonDash = linearLayout.findViewById(R.id.toggleButtonDash);
        toggleButtonBaljDash = linearLayout.findViewById(R.id.toggleButtonBaljDash);

        // Each handler follows the same order. Deselecting first keeps exactly one button
        // highlighted. Removing every decorator before adding means only the every-entry decorator
        // and this button's set stay on the calendar. Saving the id last lets later loads re-add
        // the matching set.
        toggleButtonUs.setOnClickListener(v -> {
            deselectEveryButtons();
            toggleButtonUs.selectButton();
            removeAllDecorators();
            showBilgiinToololDecorator();
            showUsDecorator();
            setSelectedDecorator(US_ZASUULAH);
        });

        toggleButtonModon.setOnClickListener(v -> {
            deselectEveryButtons();
            toggleButtonModon.selectButton();
            removeAllDecorators();
            showBilgiinToololDecorator();
            showModonDecorator();
            setSelectedDecorator(MODON_HOHMOI);
        });

        toggleButtonTersuud.setOnClickListener(v -> {
            deselectEveryButtons();
            toggleButtonTersuud.selectButton();
            removeAllDecorators();
            showBilgiinToololDecorator();
            showTersuudDecorator();
            setSelectedDecorator(TERSUUD);
        });

        toggleButtonBalj.setOnClickListener(v -> {
            deselectEveryButtons();
            toggleButtonBalj.selectButton();
            removeAllDecorators();
            showBilgiinToololDecorator();
            showBaljDecorator();
            setSelectedDecorator(BALJINNYAM);
        });

        toggleButtonDash.setOnClickListener(v -> {
            deselectEveryButtons();

            toggleButtonDash.selectButton();
            removeAllDecorators();
            showBilgiinToololDecorator();
            showDashDecorator();
            setSelectedDecorator(DASHNYAM);

        });

        toggleButtonBaljDash.setOnClickListener(v -> {
            deselectEveryButtons();
            toggleButtonBaljDash.selectButton();
            removeAllDecorators();
            showBilgiinToololDecorator();
            showBaljDashDecorator();
            setSelectedDecorator(BALJDASH);
        });
    }

    /**
     * Adds the decorator for decoratorId without removing anything first. With id 0, or any id
     * outside 1 to 6, nothing is added.
     */
    public void showSelectedDecorator() {
        switch (getSelectedDecorator()) {
            case US_ZASUULAH:
                showUsDecorator();
                break;
            case MODON_HOHMOI:
                showModonDecorator();
                break;
            case TERSUUD:
                showTersuudDecorator();
                break;
            case BALJINNYAM:
                showBaljDecorator();
                break;
            case DASHNYAM:
                showDashDecorator();
                break;
            case BALJDASH:
                showBaljDashDecorator();
                break;
        }
    }

    private int getSelectedDecorator() {
        return decoratorId;
    }

    /**
     * Updates the in-memory id at once; apply() writes the preference in the background.
     * selectDefaultDecorator reads it back on the next first load, defaulting to US_ZASUULAH.
     */
    private void setSelectedDecorator(int id) {
        decoratorId = id;
        SharedPreferences sharedPref = MyApplication.getSharedPreference();
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("selected_decorator", id);
        editor.apply();
    }

    /**
     * Only changes the buttons' look; the decorators are handled separately by the click handlers.
     */
    private void deselectEveryButtons() {
        toggleButtonUs.deselectButton();
        toggleButtonModon.deselectButton();
        toggleButtonTersuud.deselectButton();
        toggleButtonBalj.deselectButton();
        toggleButtonDash.deselectButton();
        toggleButtonBaljDash.deselectButton();
    }

    /**
     * The date of the month the calendar currently shows, not the date the user tapped.
     */
    public Date getSelectedMonth() {
        return calendarView.getCurrentDate().getDate();
    }

    public void setData(List<CalendarDay> calendarDays) {
        this.calendarDays = calendarDays;
    }

    public void setCalendarListener(CalendarListener listener) {
        this.calendarListener = listener;
    }

    /**
     * Replaces only the US_ZASUULAH decorator with one built from the given days. It does not add
     * it to the calendar; showUsDecorator or a button click does. The next setMonthData replaces
     * it again.
     */
    public void setMontData(ArrayList<CalendarDay> calendarDays) {
        this.usZasuulahDecorator = new EventDecorator(context, calendarDays, US_ZASUULAH);
    }

    public void showUsDecorator() {
        if (usZasuulahDecorator != null) {
            calendarView.addDecorator(usZasuulahDecorator);
        }
    }

    /**
     * Removes only this decorator object; a decorator replaced by a later load is not affected.
     */
    public void hideUsDecorator() {
        if (usZasuulahDecorator != null) {
            calendarView.removeDecorator(usZasuulahDecorator);

        }
    }

    /**
     * The streams walk the given list on io threads, so the caller must not change it after this
     * call. Each call cancels the previous call's streams and replaces every list and decorator
     * except the every-entry one, which is replaced only when its stream completes.
     */
    public void setMonthData(final List<Horoscope> calendarDays) {

        // clear() unsubscribes the previous load's streams but, unlike unsubscribe(), leaves the
        // composite usable, so the seven add calls below still run.
        monthDataSubscriptions.clear();
        // Each subscription below iterates the whole list again on its own, so one list yields
        // seven passes.
        Observable<Horoscope> observable = Observable.from(calendarDays);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        usZasuulahDates = new ArrayList<>();
        modonHohmoiDates = new ArrayList<>();
        tersuudDates = new ArrayList<>();
        baljinnyamDates = new ArrayList<>();
        dashnyamDates = new ArrayList<>();
        baljDashDates = new ArrayList<>();
        // The lists must exist before the subscriptions and decorators below, because both refer
        // to these exact objects.
        bilgiinToololDates = new ArrayList<>();


        // The seven subscriptions below are independent and asynchronous: each starts on the io
        // scheduler, and its callbacks run on the main thread after this method has returned,
        // until the next call cancels them.
        // Because every parse happens on the main thread, the one shared SimpleDateFormat is never
        // used by two threads at once.
        monthDataSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(item -> item.getUs().equals("1"))
                .subscribe(new Subscriber<Horoscope>() {
                    @Override
                    public void onCompleted() {
                        // The decorators were added before this list was full: mark its days now.
                        calendarView.invalidateDecorators();
                    }

                    // An error ends the stream here silently, and onCompleted is not called, so
                    // the calendar is not refreshed for this list.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Horoscope horoscope) {
                        // A malformed ADate only skips and logs that entry; the stream continues
                        // with the rest.
                        try {
                            usZasuulahDates.add(CalendarDay.from(simpleDateFormat.parse(horoscope.getADate())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }));

        monthDataSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(horoscope -> horoscope.getMh().equals("1"))
                .subscribe(new Subscriber<Horoscope>() {
                    @Override
                    public void onCompleted() {
                        calendarView.invalidateDecorators();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Horoscope horoscope) {
                        try {
                            modonHohmoiDates.add(CalendarDay.from(simpleDateFormat.parse(horoscope.getADate())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }));

        monthDataSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(horoscope -> horoscope.getTers().equals("1"))
                .subscribe(new Subscriber<Horoscope>() {
                    @Override
                    public void onCompleted() {
                        calendarView.invalidateDecorators();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Horoscope horoscope) {
                        try {
                            tersuudDates.add(CalendarDay.from(simpleDateFormat.parse(horoscope.getADate())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }));

        monthDataSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(horoscope -> horoscope.getBn().equals("1"))
                .subscribe(new Subscriber<Horoscope>() {
                    @Override
                    public void onCompleted() {
                        // Unlike the other streams, this one re-adds the selected decorator. On a
                        // later load, where no button is clicked, this is how the newly built
                        // decorator for the current selection gets onto the calendar.
                        showSelectedDecorator();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Horoscope horoscope) {
                        try {
                            baljinnyamDates.add(CalendarDay.from(simpleDateFormat.parse(horoscope.getADate())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }));

        monthDataSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(horoscope -> horoscope.getDn().equals("1"))
                .subscribe(new Subscriber<Horoscope>() {
                    @Override
                    public void onCompleted() {
                        calendarView.invalidateDecorators();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Horoscope horoscope) {
                        try {
                            dashnyamDates.add(CalendarDay.from(simpleDateFormat.parse(horoscope.getADate())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }));

        monthDataSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(horoscope -> horoscope.getBn().equals("1") && horoscope.getDn().equals("1"))
                .subscribe(new Subscriber<Horoscope>() {
                    @Override
                    public void onCompleted() {
                        calendarView.invalidateDecorators();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Horoscope horoscope) {
                        try {
                            baljDashDates.add(CalendarDay.from(simpleDateFormat.parse(horoscope.getADate())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }));

        // No filter, so every entry that parses adds its day here and to the map.
        monthDataSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Horoscope>() {
                    // Created with each new subscriber, so each load starts an empty map.
                    HashMap<String, String> hashMap = new HashMap<>();
                    @Override
                    public void onCompleted() {
                        // Built only now, once both the list and the map are complete, and then
                        // added directly, so it reaches the calendar even though no button was
                        // clicked for this load.
                        bilgiinToololDecorator = new EventDecorator(context, bilgiinToololDates, BILGIIN_TOOLOL,hashMap );
                        showBilgiinToololDecorator();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Horoscope horoscope) {
                        try {
                            bilgiinToololDates.add(CalendarDay.from(simpleDateFormat.parse(horoscope.getADate())));
                            // The key is the day of the month with no leading zero: an ADate whose
                            // day part is 05 is keyed "5" and maps to that entry's BDate. Two
                            // entries on the same day number keep only the later BDate.
                            hashMap.put(String.valueOf(simpleDateFormat.parse(horoscope.getADate()).getDate()), horoscope.getBDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }));


        // Built after the subscriptions are set up but before any callback runs, so each
        // onCompleted above finds the decorators from this load. Any decorator that is already on
        // the calendar is not replaced here.
        usZasuulahDecorator = new EventDecorator(context, usZasuulahDates, US_ZASUULAH);
        modonHohmoiDecorator = new EventDecorator(context, modonHohmoiDates, MODON_HOHMOI);
        tersuudDecorator = new EventDecorator(context, tersuudDates, TERSUUD);
        baljinnyamDecorator = new EventDecorator(context, baljinnyamDates, BALJINNYAM);
        dashNyamDecorator = new EventDecorator(context, dashnyamDates, DASHNYAM);
        baljdashDecorator = new EventDecorator(context, baljDashDates, BALJDASH);

        // On the first load the saved button's click handler adds the selected decorator while its
        // list is still empty; that stream's onCompleted repaints it once the days arrive.
        if (isFirstTime) {
            selectDefaultDecorator();
            isFirstTime = false;
        }
    }

    /**
     * Restores the saved selection by clicking the matching button. A missing preference selects
     * US_ZASUULAH; a stored value outside 1 to 6 clicks nothing and leaves decoratorId at 0.
     */
    public void selectDefaultDecorator() {
        SharedPreferences sharedPref = MyApplication.getSharedPreference();
        int defaultId = sharedPref.getInt("selected_decorator", US_ZASUULAH);
        switch (defaultId) {
            case US_ZASUULAH:
                // performClick runs the click handler at once, which also saves the same id back
                // to the preferences.
                toggleButtonUs.performClick();
                break;
            case MODON_HOHMOI:
                toggleButtonModon.performClick();
                break;
            case TERSUUD:
                toggleButtonTersuud.performClick();
                break;
            case BALJINNYAM:
                toggleButtonBalj.performClick();
                break;
            case DASHNYAM:
                toggleButtonDash.performClick();
                break;
            case BALJDASH:
                toggleButtonBaljDash.performClick();
                break;
        }
    }

    public void showModonDecorator() {
        if (modonHohmoiDecorator != null) {
            calendarView.addDecorator(modonHohmoiDecorator);
        }
    }

    public void showTersuudDecorator() {
        if (tersuudDecorator != null) {
            calendarView.addDecorator(tersuudDecorator);
        }
    }

    public void showDashDecorator() {
        if (dashNyamDecorator != null) {
            calendarView.addDecorator(dashNyamDecorator);
        }
    }

    public void showBaljDecorator() {
        if (baljinnyamDecorator != null) {
            calendarView.addDecorator(baljinnyamDecorator);
        }
    }

    public void showBaljDashDecorator() {
        if (baljdashDecorator != null) {
            calendarView.addDecorator(baljdashDecorator);
        }
    }

    /**
     * Every button handler calls this before adding its own decorator, so the every-entry
     * decorator stays visible for each selection once the first load has completed.
     */
    public void showBilgiinToololDecorator() {
        if (bilgiinToololDecorator != null) {
            calendarView.addDecorator(bilgiinToololDecorator);
        }
    }

    /**
     * Removes every decorator, including the every-entry one, so callers must re-add whatever
     * should stay visible.
     */
    public void removeAllDecorators() {
        calendarView.removeDecorators();
    }


    /**
     * Receives the tapped day and the first date of a newly shown month, both as Date.
     */
    public interface CalendarListener {
        void onDateClicked(Date date);

        void onMonthChanged(Date date);
    }
}

/*
 * Fragment showing a western zodiac forecast: daily rows plus week, month and year summaries. It
 * reads the zodiac id from its arguments, labels the summary date ranges from today's date, and
 * asks WesternHoroscopePresenter to fetch data; the presenter calls back into showData, which
 * rebuilds the daily rows and fills the header and summaries. The three summary views are hidden
 * from initialize until showData has a response. Scroll events go to the host activity through
 * OnWesternHoroscopeListener, which onAttach requires the host to implement. todayCal and
 * tommorrowCal are fixed when the view is created, and dayCal is reused for every parsed row.
 */
package horoscope.moco.mn.gogozurhai.horoscope.west;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.customviews.CustomScrollView;
import horoscope.moco.mn.gogozurhai.customviews.WesternHoroscopeItemView;
import horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse.FutureDay;
import horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse.Info;
import horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse.WesternHoroscopeResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WesternHoroscope extends Fragment implements WesternHoroscopeView {
  private static final String TAG = "WesternHoroscope";
  /**
   * Indexed by the response's zodiac id minus 2: id 2 gives index 0 (aries_icon) and id 13 gives
   * index 11 (pisces_icon).
   */
  int[] drawableList =
      { R.drawable.aries_icon, R.drawable.taurus_icon, R.drawable.gemini, R.drawable.cancer_icon,
          R.drawable.leo_icon, R.drawable.virgo_icon, R.drawable.libra_icon, R.drawable.scorpio_icon,
          R.drawable.sagittarius_icon, R.drawable.capricorn_icon, R.drawable.aquarius_icon,
          R.drawable.pisces_icon };

  WesternHoroscopeItemView westernHoroscopeWeekItemView;
  WesternHoroscopeItemView westernHoroscopeMonthItemView;
  WesternHoroscopeItemView westernHoroscopeYearItemView;

  private SimpleDateFormat simpleDateFormat;
  private Calendar todayCal, tommorrowCal, dayCal;

  /**
   * Indexed by Calendar.DAY_OF_WEEK - 1, so Calendar.SUNDAY (1) picks index 0 and
   * Calendar.SATURDAY (7) picks index 6.
   */
  String[] dolooHonogiinNer =
      { "Ням", "Даваа", "Мягмар", "Лхагва", "Пүрэв", "Баасан", "Бямба" };
  private WesternHoroscopePresenter presenter;

  TextView rangeTextView, zodiacNameTextView;
  ImageView zodiacIcon;
  CustomScrollView scrollView;
  LinearLayout linearLayout, headerLayout;
  /**
   * Zodiac id used when the fragment has no arguments or no "id" key.
   */
  int id = 2;
  OnWesternHoroscopeListener mCallback;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.west_horoscope_fragment, container, false);
    Bundle bundle = getArguments();

    // Logs a screen event with Facebook App Events each time the view is created.
    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
    logger.logEvent("WEST screen");

    zodiacIcon = view.findViewById(R.id.western_horoscope_zodiac_iv);
    rangeTextView = view.findViewById(R.id.western_horoscope_range_tv);
    zodiacNameTextView = view.findViewById(R.id.western_horoscope_name_tv);
    scrollView = view.findViewById(R.id.scroll);

    linearLayout = view.findViewById(R.id.western_horoscope_container_layout);
    headerLayout = view.findViewById(R.id.western_horoscope_header);

    if (bundle != null) {
      id = getArguments().getInt("id", 2);
    }

    // mCallback is set in onAttach, which runs before onCreateView, so the listener can call it
    // without a null check.
    scrollView.setOnScrollListener(new CustomScrollView.ScrollListener() {
      @Override public void onScrollUp() {
        Log.d(TAG, "onScrollUp: ");
        mCallback.showViews();
      }

      @Override public void onScrollDown() {
        Log.d(TAG, "onScrollDown: ");
        mCallback.hideViews();
      }
    });

    // The same formatter builds the week range text and parses each future day's date in showData,
    // so server dates must follow yyyy.MM.dd or that row's title is skipped.
    simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    Date today = new Date();

    dayCal = Calendar.getInstance();
    todayCal = Calendar.getInstance();
    todayCal.setTime(today);

    tommorrowCal = Calendar.getInstance();
    tommorrowCal.setTime(today);
    // Calendar.add carries into the year, so on the last day of a year tomorrow becomes day 1 of
    // the next year.
    tommorrowCal.add(Calendar.DAY_OF_YEAR, 1);

    westernHoroscopeWeekItemView = view.findViewById(R.id.weekItem);
    westernHoroscopeMonthItemView = view.findViewById(R.id.monthItem);
    westernHoroscopeYearItemView = view.findViewById(R.id.yearItem);

    Calendar c =
        (Calendar) todayCal.clone(); // clone so that the original today calendar wont be modified

    // calculate the first day of the week and set to the calendar
    int diff = (c.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7; // days since Monday
    // Example with today Wednesday (4): diff = (4 - 2 + 7) % 7 = 2, so the start is Monday and
    // the end, six days later, is Sunday, whatever day the locale starts its weeks on.
    c.add(Calendar.DAY_OF_MONTH, -diff);
    Date startDate = c.getTime();

    // calculate the last day of the week and set to the calendar
    c.add(Calendar.DAY_OF_MONTH, 6);
    Date endDate = c.getTime();
    westernHoroscopeWeekItemView.setTitleText("Энэ долоо хоног");
    westernHoroscopeWeekItemView.setDateTextView(
        simpleDateFormat.format(startDate.getTime()) + " - " + simpleDateFormat.format(
            endDate.getTime()));

    westernHoroscopeMonthItemView.setTitleText("Энэ сар");
    // Calendar.MONTH is zero-based
    westernHoroscopeMonthItemView.setDateTextView(
        todayCal.get(Calendar.YEAR) + "." + (todayCal.get(Calendar.MONTH) + 1));

    westernHoroscopeYearItemView.setTitleText("Энэ жил");
    westernHoroscopeYearItemView.setDateTextView(String.valueOf(todayCal.get(Calendar.YEAR)));

    // The presenter must exist before initialize runs, because initialize hands it the zodiac id
    // to fetch.
    presenter = new WesternHoroscopePresenter(this, new WesternHoroscopeModel());
    initialize(id);
    return view;
  }

  /**
   * Hides the summaries until showData fills and shows them again. A repeat call with another id
   * replaces any request still pending in the presenter.
   */
  public void initialize(int id) {
    westernHoroscopeWeekItemView.setVisibility(View.GONE);
    westernHoroscopeMonthItemView.setVisibility(View.GONE);
    westernHoroscopeYearItemView.setVisibility(View.GONE);
    presenter.initialize(id);
  }

  @Override public void showData(WesternHoroscopeResponse response) {
    // Clears rows from an earlier response so a new one replaces the list instead of appending to
    // it.
    if (linearLayout.getChildCount() > 0) {
      linearLayout.removeAllViews();
    }
    for (FutureDay futureDay : response.getFutureDays()) {
      WesternHoroscopeItemView westernHoroscopeItemView =
          new WesternHoroscopeItemView(getActivity());
      try {

        // If parsing fails, the row keeps no title but still gets its data and date and is added.
        Date date = simpleDateFormat.parse(futureDay.getDate());
        // dayCal is shared and overwritten for each row.
        dayCal.setTime(date);

        // Only year and day of year are compared, because the parsed date is at midnight while
        // todayCal holds the current time of day.
        boolean isToday =
            todayCal.get(Calendar.YEAR) == dayCal.get(Calendar.YEAR) && todayCal.get(Calendar.DAY_OF_YEAR)
                == dayCal.get(Calendar.DAY_OF_YEAR);

        if (isToday) {
          westernHoroscopeItemView.setTitleText("Өнөөдөр");
          westernHoroscopeItemView.setSelected(true);
        } else {
          boolean isTomorrow = tommorrowCal.get(Calendar.YEAR) == dayCal.get(Calendar.YEAR)
              && tommorrowCal.get(Calendar.DAY_OF_YEAR) == dayCal.get(Calendar.DAY_OF_YEAR);

          if (isTomorrow) {
            westernHoroscopeItemView.setTitleText("Маргааш");
          } else {
            // Days other than today and tomorrow get a weekday name from dolooHonogiinNer.
            westernHoroscopeItemView.setTitleText(dolooHonogiinNer[dayCal.get(Calendar.DAY_OF_WEEK) - 1]);
          }
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }

      westernHoroscopeItemView.setDataText(futureDay.getData());
      westernHoroscopeItemView.setDateTextView(futureDay.getDate());

      linearLayout.addView(westernHoroscopeItemView);
    }
    Info info = response.getInfo();

    if (info != null) {
      rangeTextView.setText(info.getRange());
      zodiacNameTextView.setText(info.getName());
      // The id arrives as a string and is parsed before indexing drawableList.
      zodiacIcon.setImageResource(drawableList[Integer.valueOf(info.getId()) - 2]);
    }

    // Week, month and year are read from every response without a null check, so the response is
    // expected to carry all three.
    westernHoroscopeWeekItemView.setDataText(response.getWeek().getData());
    westernHoroscopeMonthItemView.setDataText(response.getMonth().getData());
    westernHoroscopeYearItemView.setDataText(response.getYear().getData());

    westernHoroscopeWeekItemView.setVisibility(View.VISIBLE);
    westernHoroscopeMonthItemView.setVisibility(View.VISIBLE);
    westernHoroscopeYearItemView.setVisibility(View.VISIBLE);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cancels a pending request so its result cannot reach views that have been destroyed.
    presenter.onDestroyView();
  }

  /**
   * Implemented by the host activity, which moves its own views when the fragment scrolls.
   */
  public interface OnWesternHoroscopeListener {
    void showViews();

    void hideViews();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // This makes sure that the host activity has implemented the callback interface
    // If not, it throws an exception
    try {
      mCallback = (OnWesternHoroscopeListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement OnWesternHoroscopeListener");
    }
  }
}

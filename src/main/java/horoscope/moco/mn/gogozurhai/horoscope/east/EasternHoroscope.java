/*
 * A fragment that shows a month calendar with a reading for the chosen day, sending user input to
 * a presenter and getting results back through the view interface. onCreateView inflates the
 * layout, logs a screen event and finds the calendar, scroll view and item view. It then builds
 * the presenter and calls initialize, which requests the current month and today's reading.
 * Calendar clicks and month changes go to the presenter, while scroll direction goes to the host
 * activity through the listener cast in onAttach. onDestroyView cancels pending requests through
 * the presenter.
 */
package horoscope.moco.mn.gogozurhai.horoscope.east;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.AppEventsLogger;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.customviews.CustomScrollView;
import horoscope.moco.mn.gogozurhai.customviews.EasternHoroscopeItemView;
import horoscope.moco.mn.gogozurhai.customviews.calendar.CustomCalendar;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastmonthresponse.Horoscope;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastresponse.EasternHoroscopeResponse;

import java.util.Date;
import java.util.List;

public class EasternHoroscope extends Fragment
        implements EasternHoroscopeView {

    private static final String TAG = "EasternHoroscope";
    /**
     * setUserVisibleHint can run before onCreateView, and this flag is set only there, so it keeps
     * that method from touching customCalendar while it is still null.
     */
    private boolean manageVisibility;
    CustomCalendar customCalendar;
    EasternHoroscopeItemView itemView;
    CustomScrollView scrollView;
    EasternHoroscopePresenter presenter;

    OnEasternHoroscopeListener mCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        manageVisibility = true;
        View view = inflater.inflate(R.layout.east_horoscope_fragment, container, false);

        AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
        logger.logEvent("EAST screen");

        customCalendar = view.findViewById(R.id.customCalendar);
        scrollView = view.findViewById(R.id.scroll);
        itemView = view.findViewById(R.id.firstItem);
        // initialize starts requests whose results come back to showData and populateCalendarData,
        // which use the views found just above.
        presenter = new EasternHoroscopePresenter(this, new EasternHoroscopeModel());
        presenter.initialize();

        scrollView.setOnScrollListener(new CustomScrollView.ScrollListener() {
            @Override
            public void onScrollUp() {
                // mCallback is assigned in onAttach, which runs before onCreateView, so it is set
                // by the time a scroll arrives.
                mCallback.showViews();
            }

            @Override
            public void onScrollDown() {
                mCallback.hideViews();
            }
        });

        customCalendar.setCalendarListener(new CustomCalendar.CalendarListener() {
            @Override
            public void onDateClicked(Date date) {
                presenter.onDateClicked(date);
            }

            @Override
            public void onMonthChanged(Date date) {
                presenter.onMonthChanged(date);
            }
        });

        return view;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (manageVisibility) {
            if (isVisibleToUser) {
                // Each time the page becomes visible again, the calendar's default selection mark
                // is restored.
                customCalendar.selectDefaultDecorator();
            }
        }
    }

    @Override
    public void showData(Date date, EasternHoroscopeResponse response) {
        // date is null for the first load from initialize and is passed on to the item view
        // unchanged.
        itemView.setData(date, response.getEast());
    }

    @Override
    public void populateCalendarData(Date date, List<Horoscope> response) {
        // The date argument is not used here; the calendar takes only the month list and then
        // redraws its selected mark.
        customCalendar.setMonthData(response);
        customCalendar.showSelectedDecorator();
    }

    @Override
    public void removeDecorators() {
        customCalendar.removeAllDecorators();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels both pending requests so no late result reaches views that no longer exist.
        presenter.onDestroyView();
    }


    public interface OnEasternHoroscopeListener {
        void showViews();
        void hideViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity must implement the listener; otherwise the cast fails and is
            // rethrown with a clearer message.
            mCallback = (OnEasternHoroscopeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnEasternHoroscopeListener");
        }
    }
}

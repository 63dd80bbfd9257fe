/*
 * A vertical stack of three horizontal snapping pickers for year, month and day, each a
 * RecyclerView with its own PickerAdapter and PickerLayoutManager. When a picker stops, its
 * listener colours the centred item, parses its text into selectedYear, selectedMonth or
 * selectedDay, and reports getSelectedDate to the DateSelectListener. Year and month stops also
 * use mycal to rebuild the day list to that month's length and clamp selectedDay. Months are kept
 * 1-based and turned into Calendar's 0-based month only when a date is built.
 */
package horoscope.moco.mn.gogozurhai.customviews.horizontalcalendar;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.main.adapter.PickerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class HorizontalDatePicker extends LinearLayout {

    private static final String TAG = "HorizontalDatePicker";

    /**
     * Initial values used until a picker's stop listener overwrites them; selectedMonth is
     * 1-based, so 1 is January.
     */
    int selectedYear = 2015;
    int selectedMonth = 1;
    int selectedDay = 1;

    /**
     * Scratch calendar used only to find the length of the selected month, and always reset with
     * set() before it is read.
     */
    Calendar mycal;

    DateSelectListener dateSelectListener;

    /**
     * Inflates nothing and leaves mycal null; the pickers are built only by the two-argument
     * constructor.
     */
    public HorizontalDatePicker(Context context) {
        super(context);
    }

    public HorizontalDatePicker(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mycal = new GregorianCalendar(selectedYear, selectedMonth, 1);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // With attachToRoot true, the layout's views become children of this LinearLayout, which
        // is why findViewById below can find the three RecyclerViews.
        inflater.inflate(R.layout.date_picker_layout, this, true);


        setOrientation(LinearLayout.VERTICAL);

        final RecyclerView yearRecyclerView = findViewById(R.id.year_recycler_view);
        final RecyclerView monthRecyclerView = findViewById(R.id.month_recycler_view);
        final RecyclerView dayRecyclerView = findViewById(R.id.day_recycler_view);

        PickerAdapter yearAdapter = new PickerAdapter(context, getYearData(), yearRecyclerView);
        PickerAdapter monthAdapter = new PickerAdapter(context, getMonthData(), monthRecyclerView);
        // 31 days fits the longest month until a year or month stop rebuilds this list.
        PickerAdapter dayAdapter = new PickerAdapter(context, getDayData(31), dayRecyclerView);

        // Each RecyclerView gets its own layout manager, because a LayoutManager can be attached
        // to only one RecyclerView at a time.
        final PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pickerLayoutManager.setChangeAlpha(true);
        pickerLayoutManager.setScaleDownBy(0.99f);
        pickerLayoutManager.setScaleDownDistance(1f);

        SnapHelper yearSnapHelper = new LinearSnapHelper();
        yearSnapHelper.attachToRecyclerView(yearRecyclerView);

        yearRecyclerView.setLayoutManager(pickerLayoutManager);
        yearRecyclerView.setAdapter(yearAdapter);

        final PickerLayoutManager pickerLayoutManagerMonth = new PickerLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pickerLayoutManagerMonth.setChangeAlpha(true);
        pickerLayoutManagerMonth.setScaleDownBy(0.99f);
        pickerLayoutManagerMonth.setScaleDownDistance(1f);

        SnapHelper monthSnapHelper = new LinearSnapHelper();
        monthSnapHelper.attachToRecyclerView(monthRecyclerView);

        monthRecyclerView.setLayoutManager(pickerLayoutManagerMonth);
        monthRecyclerView.setAdapter(monthAdapter);

        final PickerLayoutManager pickerLayoutManagerDay = new PickerLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pickerLayoutManagerDay.setChangeAlpha(true);
        pickerLayoutManagerDay.setScaleDownBy(1f);
        pickerLayoutManagerDay.setScaleDownDistance(1f);

        SnapHelper daySnapHelper = new LinearSnapHelper();
        daySnapHelper.attachToRecyclerView(dayRecyclerView);

        dayRecyclerView.setLayoutManager(pickerLayoutManagerDay);
        dayRecyclerView.setAdapter(dayAdapter);

        // Positions are adapter indexes: 30 is 1990 in the 1960 to 2017 list, 5 is month 6 and 10
        // is day 11.
        yearRecyclerView.smoothScrollToPosition(30);
        monthRecyclerView.smoothScrollToPosition(5);
        dayRecyclerView.smoothScrollToPosition(10);

        pickerLayoutManager.setOnScrollStopListener(new PickerLayoutManager.onScrollStopListener() {
            @Override
            public void selectedView(View view) {

                TextView v = view.findViewById(R.id.picker_item);

                v.setTextColor(getResources().getColor(R.color.selectedColor));

                // The items are the digit strings from getYearData, so parsing them gives the year
                // itself.
                selectedYear = Integer.valueOf(v.getText().toString());

                // Day 1 keeps the set from rolling into the next month; getActualMaximum then
                // gives, for example, 29 for February 2016, where selectedMonth is 2 and the
                // 0-based month is 1.
                mycal.set(selectedYear,selectedMonth-1,1);
                int maxDay=mycal.getActualMaximum(Calendar.DAY_OF_MONTH);

                // Replacing the adapter rebuilds the day list to the new month length, and
                // selectedDay keeps its old value unless the new month is shorter.
                PickerAdapter dayAdapter = new PickerAdapter(context, getDayData(maxDay), dayRecyclerView);
                dayRecyclerView.setAdapter(dayAdapter);
                selectedDay = Math.min(selectedDay, maxDay);

                // The listener must be set before any picker stops. This fires before the day
                // picker settles, so it reports the previous selectedDay, at most the month's last.
                dateSelectListener.dateSelected(getSelectedDate().getTime());

                // Index 14 is day 15, which exists in every month list because each has at least
                // 28 items.
                dayRecyclerView.smoothScrollToPosition(14);

            }

            @Override
            public void unSelectedView(View v) {

                TextView t = v.findViewById(R.id.picker_item);

                t.setTextColor(Color.BLACK);
            }
        });

        // Mirrors the year listener, but first stores the month and then recomputes the month
        // length with the current year.
        pickerLayoutManagerMonth.setOnScrollStopListener(new PickerLayoutManager.onScrollStopListener() {
            @Override
            public void selectedView(View view) {

                TextView v = view.findViewById(R.id.picker_item);

                v.setTextColor(getResources().getColor(R.color.selectedColor));

                selectedMonth = Integer.valueOf(v.getText().toString());
                mycal.set(selectedYear,selectedMonth-1,1);
                int maxDay=mycal.getActualMaximum(Calendar.DAY_OF_MONTH);

                PickerAdapter dayAdapter = new PickerAdapter(context, getDayData(maxDay), dayRecyclerView);
                dayRecyclerView.setAdapter(dayAdapter);
                selectedDay = Math.min(selectedDay, maxDay);

                dateSelectListener.dateSelected(getSelectedDate().getTime());

                dayRecyclerView.smoothScrollToPosition(14);
            }

            @Override
            public void unSelectedView(View view) {

                TextView t = view.findViewById(R.id.picker_item);

                t.setTextColor(Color.BLACK);
            }
        });

        pickerLayoutManagerDay.setOnScrollStopListener(new PickerLayoutManager.onScrollStopListener() {
            @Override
            public void selectedView(View view) {

                TextView v = view.findViewById(R.id.picker_item);

                v.setTextColor(getResources().getColor(R.color.selectedColor));

                // The day list already matches the month length, so no clamp is needed; only the
                // day changes.
                selectedDay = Integer.valueOf(v.getText().toString());

                dateSelectListener.dateSelected(getSelectedDate().getTime());

            }

            @Override
            public void unSelectedView(View view) {

                TextView t = view.findViewById(R.id.picker_item);

                t.setTextColor(Color.BLACK);
            }
        });
    }

    /**
     * Converts the 1-based month to Calendar's 0-based month. For example, 2016, 2, 29 gives 29
     * February 2016.
     */
    public GregorianCalendar getSelectedDate(){
        return new GregorianCalendar(selectedYear, selectedMonth - 1, selectedDay);
    }

    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    public interface DateSelectListener {
        void dateSelected(Date date);
    }

    public List<String> getMonthData() {

        List<String> data = new ArrayList<>();

        for (int i = 1; i <= 12; i++) {
            data.add(String.valueOf(i));
        }

        return data;
    }

    public List<String> getYearData() {

        List<String> data = new ArrayList<>();

        // 58 entries, where index i is year 1960 + i; the initial scroll position depends on this
        // mapping.
        for (int i = 1960; i <= 2017; i++) {
            data.add(String.valueOf(i));
        }

        return data;
    }

    /**
     * Builds the strings "1" to maxDay in order, so index i is day i + 1; a maxDay of 0 or less
     * gives an empty list.
     */
    public List<String> getDayData(int maxDay) {

        List<String> data = new ArrayList<>();

        for (int i = 1; i <= maxDay; i++) {
            data.add(String.valueOf(i));
        }

        return data;
    }
}

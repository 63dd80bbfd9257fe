/*
 * Shows two eastern year wheels and a description for the chosen pair of years. onCreateView
 * inflates the layout, binds both wheels to one shared adapter over the same year list, loads all
 * records from the database once, and starts both selections at the first year. Each wheel's
 * listener updates its own selection and calls showSelectedData, which filters the loaded records
 * by both year ids and writes matches into the item view. Scrolling slides the wheel group out of
 * and back into view, while the floating button collapses or expands the inner container and outer
 * wheel.
 */
package horoscope.moco.mn.gogozurhai.horoscope.east.others;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import github.hellocsl.cursorwheel.CursorWheelLayout;

import horoscope.moco.mn.gogozurhai.DatabaseAccess;
import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.customviews.CustomScrollView;
import horoscope.moco.mn.gogozurhai.customviews.WesternHoroscopeItemView;
import horoscope.moco.mn.gogozurhai.data.EasternYearData;
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternBelgeTemdegObject;
import horoscope.moco.mn.gogozurhai.horoscope.east.adapter.EasternYearWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class BelgeTemdegFragment extends Fragment {

    CardView innerWheelContainer;
    CursorWheelLayout cursorWheelLayout;
    CursorWheelLayout cursorWheelLayoutOuter;
    FrameLayout wheelGroupLayout;
    FloatingActionButton wheelCollapseButton;

    private static final String TAG = "BelgeTemdegFragment";

    WesternHoroscopeItemView westernHoroscopeItemView;
    List<EasternBelgeTemdegObject> list;
    CustomScrollView scrollView;

    /**
     * Set by the inner wheel and matched against a record's getJildId.
     */
    EasternYearData.EasternYearObject selectedYear;
    /**
     * Set by the outer wheel and matched against getJiltenId; its name comes first in the shown
     * text.
     */
    EasternYearData.EasternYearObject selectedYearSecond;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.eastern_two_wheel_fragment, container, false);

        cursorWheelLayout = view.findViewById(R.id.circle_menu_bottom);
        cursorWheelLayoutOuter = view.findViewById(R.id.circle_menu_bottom_outer);
        innerWheelContainer = view.findViewById(R.id.inner_wheel_container);
        wheelGroupLayout = view.findViewById(R.id.wheel_group);
        wheelCollapseButton = view.findViewById(R.id.wheel_collapse_button);

        // The toggle reads the inner container's visibility, which collapse sets to INVISIBLE only
        // when its animation ends, so a second tap during collapse is still treated as visible.
        wheelCollapseButton.setOnClickListener(clickedView -> {
            if (innerWheelContainer.getVisibility() == View.VISIBLE) {
                collpaseViews();
                wheelCollapseButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_yingyang));
            } else {
                expandViews();
                wheelCollapseButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_cross));
            }
        });

        EasternYearData data = new EasternYearData();
        ArrayList<EasternYearData.EasternYearObject> easternYearObjects = data.getYearsList();
        EasternYearWheelAdapter easternYearWheelAdapter = new EasternYearWheelAdapter(getActivity(), easternYearObjects, Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        cursorWheelLayout.setAdapter(easternYearWheelAdapter);
        // Both wheels share one adapter over easternYearObjects, so a wheel position indexes that
        // same list in both listeners below.
        cursorWheelLayoutOuter.setAdapter(easternYearWheelAdapter);


        westernHoroscopeItemView = view.findViewById(R.id.firstItem);
        westernHoroscopeItemView.setSelected(true);

        DatabaseAccess dba = DatabaseAccess.getInstance(getActivity());
        dba.open();
        // All records are read into memory here and the connection is closed, so later filtering
        // never touches the database.
        list = dba.getBelgeTemdeg();
        dba.close();

        // get(0) throws if the year list is empty; showSelectedData is not called here, so the
        // item view gets data text only after a wheel selection fires.
        selectedYear = easternYearObjects.get(0);
        selectedYearSecond = easternYearObjects.get(0);

        cursorWheelLayout.setOnMenuSelectedListener((parent, itemView, pos) -> {
            selectedYear = easternYearObjects.get(pos);
            showSelectedData();
        });

        cursorWheelLayoutOuter.setOnMenuSelectedListener((parent, itemView, pos) -> {
            selectedYearSecond = easternYearObjects.get(pos);
            showSelectedData();
        });

        scrollView = view.findViewById(R.id.scroll);

        scrollView.setOnScrollListener(new CustomScrollView.ScrollListener() {
            @Override
            public void onScrollUp() {
                showViews();
            }

            @Override
            public void onScrollDown() {
                hideViews();
            }
        });
        return view;
    }

    private void showSelectedData() {
        // The filter runs synchronously over the in-memory list; if several records match, each
        // overwrites the view and the last wins, and if none match the previous text stays.
        Observable.from(list).
                filter(eastern -> (eastern.getJildId() == selectedYear.getId() && eastern.getJiltenId() == selectedYearSecond.getId()))
                .subscribe(eastern -> {
                    // With outer year A and inner year B this shows "A ба B", a newline, then the
                    // record's description.
                    westernHoroscopeItemView.setDataText(selectedYearSecond.getName() + " ба " + selectedYear.getName() + "\n" + eastern.getDesc());
                    westernHoroscopeItemView.setTitleText("Жилийн бэлгэ тэмдэг");
                });
    }

    public void showViews() {
        wheelGroupLayout.animate().translationY(0).alpha(1);
    }

    public void hideViews() {
        // Moving down by the group's own height puts it one full height below its resting place
        // while fading out; before layout getHeight is 0, so only the fade shows.
        wheelGroupLayout.animate().translationY(wheelGroupLayout.getHeight()).alpha(0);
    }

    public void collpaseViews() {
        // Visibility changes only after the scale reaches 0, so the shrink stays visible;
        // INVISIBLE keeps the view's layout space.
        innerWheelContainer.animate().scaleX(0).scaleY(0).withEndAction(() -> {
            innerWheelContainer.setVisibility(View.INVISIBLE);
        });

        cursorWheelLayoutOuter.animate().scaleX(0).scaleY(0).withEndAction(() -> cursorWheelLayoutOuter.setVisibility(View.INVISIBLE));

    }

    public void expandViews() {

        // Visibility is restored before scaling back to 1, otherwise the grow animation would run
        // on a hidden view.
        innerWheelContainer.setVisibility(View.VISIBLE);
        innerWheelContainer.animate().scaleX(1).scaleY(1);

        cursorWheelLayoutOuter.setVisibility(View.VISIBLE);
        cursorWheelLayoutOuter.animate().scaleX(1).scaleY(1);

    }
}

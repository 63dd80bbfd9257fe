/*
 * Lets the user pick two eastern years, one on an inner wheel and one on an outer wheel, and shows
 * the database entry whose ErJil id matches the first and whose EmJil id matches the second.
 * onCreateView reads the whole entry list once, gives both wheels the same year adapter and starts
 * both selections at the first year. Each wheel's listener updates its own year and reruns
 * showSelectedData, which filters the in-memory list. A floating button shrinks or restores the
 * wheels, and scrolling hides or shows the wheel group.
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
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternHairDurlalObject;
import horoscope.moco.mn.gogozurhai.horoscope.east.adapter.EasternYearWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HairDurlalBaGerleltFragment extends Fragment {

    private static final String TAG = "HairDurlalBaGerleltFragment";
    FloatingActionButton wheelCollapseButton;
    CardView innerWheelContainer;
    FrameLayout wheelGroupLayout;
    CursorWheelLayout cursorWheelLayout;
    CursorWheelLayout cursorWheelLayoutOuter;
    /**
     * Set by the inner wheel and matched against each entry's ErJil id.
     */
    EasternYearData.EasternYearObject selectedYear;
    /**
     * Set by the outer wheel and matched against each entry's EmJil id.
     */
    EasternYearData.EasternYearObject selectedYearSecond;
    WesternHoroscopeItemView westernHoroscopeItemView;
    /**
     * Filled once in onCreateView and only filtered afterwards.
     */
    List<EasternHairDurlalObject> list;
    CustomScrollView scrollView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eastern_two_wheel_fragment, container, false);
        cursorWheelLayout = view.findViewById(R.id.circle_menu_bottom);
        cursorWheelLayoutOuter = view.findViewById(R.id.circle_menu_bottom_outer);

        innerWheelContainer = view.findViewById(R.id.inner_wheel_container);
        wheelGroupLayout = view.findViewById(R.id.wheel_group);
        wheelCollapseButton = view.findViewById(R.id.wheel_collapse_button);
        // Whether the inner container is visible decides which way the toggle goes.
        wheelCollapseButton.setOnClickListener(v -> {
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

        // Both wheels share one adapter, so a wheel position is an index into easternYearObjects
        // for either wheel.
        EasternYearWheelAdapter easternYearWheelAdapter = new EasternYearWheelAdapter(getActivity(), easternYearObjects, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        cursorWheelLayout.setAdapter(easternYearWheelAdapter);
        cursorWheelLayoutOuter.setAdapter(easternYearWheelAdapter);

        westernHoroscopeItemView = view.findViewById(R.id.firstItem);
        westernHoroscopeItemView.setSelected(true);


        // The entries are read and the connection closed before any wheel listener is attached.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        list = databaseAccess.getHairDurlal();
        databaseAccess.close();

        // Both years start at index 0, so moving one wheel first pairs its year with the first
        // year on the other. This get(0) throws if getYearsList returns an empty list.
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
        // For example, inner position 2 and outer position 0 keep only entries matching those two
        // years' ids. Each match overwrites the view's text, so with several matches the last one
        // shows. With no match, the previous text stays.
        Observable.from(list)
                .filter(item -> (item.getErJilId() == selectedYear.getId() && item.getEmJilId() == selectedYearSecond.getId()))
                .subscribe(item -> {
                    westernHoroscopeItemView.setDataText("Эр "+selectedYear.getName() +" ба Эм "+selectedYearSecond.getName()+"\n"+item.getDesc());
                    westernHoroscopeItemView.setTitleText("Хайр дурлал ба гэрлэлт");
                });
    }



    public void showViews() {
        // Returns the wheel group to its laid-out position at full opacity, undoing hideViews.
        wheelGroupLayout.animate().translationY(0).alpha(1);

    }

    public void hideViews() {
        // Moves the group down by its own height and fades it out. It stays in the layout, so
        // nothing else reflows.
        wheelGroupLayout.animate().translationY(wheelGroupLayout.getHeight()).alpha(0);
    }

    public void collpaseViews() {
        // Visibility changes only when the shrink animation ends. INVISIBLE keeps the view's
        // space, unlike GONE.
        innerWheelContainer.animate().scaleX(0).scaleY(0).withEndAction(() -> {
            innerWheelContainer.setVisibility(View.INVISIBLE);
        });
        cursorWheelLayoutOuter.animate().scaleX(0).scaleY(0).withEndAction(() -> {
            cursorWheelLayoutOuter.setVisibility(View.INVISIBLE);
        });

    }
    public void expandViews() {

        // The view is made visible before scaling back to 1, so the growth from scale 0 can be
        // seen.
        innerWheelContainer.setVisibility(View.VISIBLE);
        innerWheelContainer.animate().scaleX(1).scaleY(1);

        cursorWheelLayoutOuter.setVisibility(View.VISIBLE);
        cursorWheelLayoutOuter.animate().scaleX(1).scaleY(1);

    }
}

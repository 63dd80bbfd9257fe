/*
 * Shows two concentric year wheels and displays the stored description for the pair of years they
 * currently point at. onCreateView loads every EasternNuhurlulObject row into memory once and sets
 * both selected years to the first year. It then lets each wheel's listener update its own
 * selection before calling showSelectedData. showSelectedData scans the cached rows for the pair
 * and writes any match into the single item view. Scroll events slide the wheel group out and
 * back, and the floating button shrinks or restores the inner wheel container and the outer wheel
 * together.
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
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternNuhurlulObject;
import horoscope.moco.mn.gogozurhai.horoscope.east.adapter.EasternYearWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class NuhurlulFragment extends Fragment {
    private static final String TAG = "NuhurlulFragment";
    CursorWheelLayout cursorWheelLayout;
    CursorWheelLayout cursorWheelLayoutOuter;
    WesternHoroscopeItemView westernHoroscopeItemView;
    CardView innerWheelContainer;
    CustomScrollView scrollView;
    FrameLayout wheelGroupLayout;
    List<EasternNuhurlulObject> list;
    EasternYearData.EasternYearObject selectedYear;
    EasternYearData.EasternYearObject selectedYearSecond;
    FloatingActionButton wheelCollapseButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eastern_two_wheel_fragment, container, false);

        cursorWheelLayout = view.findViewById(R.id.circle_menu_bottom);
        cursorWheelLayoutOuter = view.findViewById(R.id.circle_menu_bottom_outer);
        innerWheelContainer = view.findViewById(R.id.inner_wheel_container);
        wheelGroupLayout = view.findViewById(R.id.wheel_group);


        wheelCollapseButton = view.findViewById(R.id.wheel_collapse_button);

        // The inner container's visibility stands for both wheels, because collapse and expand
        // always change the two together.
        wheelCollapseButton.setOnClickListener(clickedView -> {
            if (innerWheelContainer.getVisibility() == View.VISIBLE) {
                collpaseViews();
                wheelCollapseButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_yingyang));
            } else {
                expandViews();
                wheelCollapseButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_cross));
            }
        });


        final EasternYearData data = new EasternYearData();
        final ArrayList<EasternYearData.EasternYearObject> easternYearObjects = data.getYearsList();
        // One adapter instance backs both wheels, so they show the same years in the same order,
        // and a position from either wheel indexes easternYearObjects.
        EasternYearWheelAdapter easternYearWheelAdapter = new EasternYearWheelAdapter(getActivity(), easternYearObjects, Gravity.TOP | Gravity.CENTER_HORIZONTAL);


        cursorWheelLayout.setAdapter(easternYearWheelAdapter);
        cursorWheelLayoutOuter.setAdapter(easternYearWheelAdapter);


        westernHoroscopeItemView = view.findViewById(R.id.firstItem);
        westernHoroscopeItemView.setSelected(true);

        // Rows are read once on the calling thread and the connection is closed immediately; later
        // selections only filter this cached list.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        list = databaseAccess.getNuhurulul();
        databaseAccess.close();

        // Both selections start at index 0, so showSelectedData never sees a null year; this
        // requires a non-empty year list, or get(0) throws. Nothing is displayed until one of the
        // wheels reports a selection.
        selectedYear = easternYearObjects.get(0);
        selectedYearSecond = easternYearObjects.get(0);

        // The inner wheel drives selectedYear and the outer wheel drives selectedYearSecond. Each
        // change re-runs the lookup with the other wheel's last value, so moving one wheel keeps
        // the other's choice.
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
        // The match is ordered: jilId must equal the inner wheel's year and secondId the outer
        // wheel's, so swapping the two years can select a different row. Each matching row
        // overwrites the view, so the last match wins; with no match, the view keeps what it
        // showed before.
        Observable.from(list)
                .filter(easternNuhurlulObject -> easternNuhurlulObject.getJilId() == selectedYear.getId() && easternNuhurlulObject.getSecondId() == selectedYearSecond.getId())
                .subscribe(easternNuhurlulObject -> {
                    westernHoroscopeItemView.setDataText(easternNuhurlulObject.getDesc());
                    westernHoroscopeItemView.setTitleText("Нөхөрлөл");
                    // The header lists the outer wheel's year name first, then the fixed
                    // separator, then the inner wheel's year name.
                    westernHoroscopeItemView.setDateTextView(selectedYearSecond.getName() + " ба " + selectedYear.getName());

                });

    }


    public void showViews() {
        wheelGroupLayout.animate().translationY(0).alpha(1.0f);
    }

    public void hideViews() {
        // Translating by the group's own height slides it down out of its laid-out place as it
        // fades; showViews returns translation to 0 and alpha to 1.
        wheelGroupLayout.animate().translationY(wheelGroupLayout.getHeight()).alpha(0.0f);
    }

    public void collpaseViews() {
        // Each view becomes INVISIBLE only when its own shrink animation ends, so a tap during the
        // animation still finds the inner container visible and collapses again.
        innerWheelContainer.animate().scaleX(0.0F).scaleY(0.0F).withEndAction(() -> innerWheelContainer.setVisibility(View.INVISIBLE));
        cursorWheelLayoutOuter.animate().scaleX(0.0F).scaleY(0.0F).withEndAction(() -> cursorWheelLayoutOuter.setVisibility(View.INVISIBLE));
    }

    public void expandViews() {
        // Each view is made visible before it scales back to 1, so the growth animation is drawn
        // rather than hidden.
        innerWheelContainer.setVisibility(View.VISIBLE);
        innerWheelContainer.animate().scaleX(1.0F).scaleY(1.0F);
        cursorWheelLayoutOuter.setVisibility(View.VISIBLE);
        cursorWheelLayoutOuter.animate().scaleX(1.0F).scaleY(1.0F);
    }

}

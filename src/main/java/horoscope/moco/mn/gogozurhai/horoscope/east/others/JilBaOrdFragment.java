/*
 * Shows text for a pair chosen on two nested wheels: the inner wheel lists eastern years and the
 * outer wheel lists zodiac signs. onCreateView inflates the layout and loads every record from the
 * database once. It then sets both wheels' adapters and selection listeners. Each selection
 * updates one of the two selected fields and calls showSelectedData, which looks up the matching
 * record and fills the item view. A floating button toggles between shrinking both wheels away and
 * restoring them. Scrolling slides the whole wheel group out of view or back in.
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
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternJilBaOrdObject;
import horoscope.moco.mn.gogozurhai.horoscope.east.adapter.EasternYearWheelAdapter;
import horoscope.moco.mn.gogozurhai.main.MainModel;
import horoscope.moco.mn.gogozurhai.main.adapter.ZodiacWheelAdapter;
import horoscope.moco.mn.gogozurhai.main.adapter.data.ZodiacSignData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class JilBaOrdFragment extends Fragment {

    WesternHoroscopeItemView westernHoroscopeItemView;
    CursorWheelLayout cursorWheelLayout;
    CursorWheelLayout cursorWheelLayoutOuter;
    private static final String TAG = "JilBaOrdFragment";
    ZodiacSignData selectedZodiacSign;
    CardView innerWheelContainer;
    FrameLayout wheelGroupLayout;
    FloatingActionButton wheelCollapseButton;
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

        // The branch is chosen by the inner container's visibility, which only becomes INVISIBLE
        // when the collapse animation ends, so a tap during that animation still takes the
        // collapse branch.
        wheelCollapseButton.setOnClickListener(clickedView ->
        {
            if (innerWheelContainer.getVisibility() == View.VISIBLE) {
                collpaseViews();
                wheelCollapseButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_yingyang));
            } else {
                expandViews();
                wheelCollapseButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_cross));
            }

        });

        // A wheel's selected position is used directly as an index into this list, so the listener
        // below must read the same list the adapter was given.
        List<ZodiacSignData> zodiacSignDatas = new MainModel().getZodiacSignList();
        ZodiacWheelAdapter zodiacWheelAdapter = new ZodiacWheelAdapter(getActivity(), zodiacSignDatas, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        cursorWheelLayoutOuter.setAdapter(zodiacWheelAdapter);

        EasternYearData easternYearData = new EasternYearData();
        ArrayList<EasternYearData.EasternYearObject> easternYearObjects = easternYearData.getYearsList();
        EasternYearWheelAdapter easternYearWheelAdapter = new EasternYearWheelAdapter(getActivity(), easternYearObjects, Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        cursorWheelLayout.setAdapter(easternYearWheelAdapter);

        westernHoroscopeItemView = view.findViewById(R.id.firstItem);
        westernHoroscopeItemView.setSelected(true);

        // The records are read into the list field before the listeners are registered, so
        // showSelectedData never filters a null list.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        list = databaseAccess.getJilBaOrd();
        databaseAccess.close();

        // Both selections start at the first entries, so selecting on only one wheel still filters
        // against a non-null year and sign.
        selectedYear = easternYearObjects.get(0);
        selectedZodiacSign = zodiacSignDatas.get(0);

        cursorWheelLayout.setOnMenuSelectedListener((parent, itemView, pos) -> {

            selectedYear = easternYearObjects.get(pos);

            showSelectedData();

        });

        cursorWheelLayoutOuter.setOnMenuSelectedListener((parent, itemView, pos) -> {

            selectedZodiacSign = zodiacSignDatas.get(pos);

            showSelectedData();

        });

        scrollView = view.findViewById(R.id.scroll);
        // Scrolling up brings the wheel group back, and scrolling down slides it away.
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

    /**
     * These fields are assigned in onCreateView and stay null until then.
     */
    List<EasternJilBaOrdObject> list;
    EasternYearData.EasternYearObject selectedYear;

    /**
     * Keeps records whose year id and zodiac id both match the current selections. Observable.from
     * emits synchronously, and each match overwrites the item view, so with duplicates the last
     * one shown wins. With no match, the view keeps its previous text.
     */
    private void showSelectedData() {
        Observable.from(list)
                .filter(easternJilBaOrdObject -> easternJilBaOrdObject.getJilId() == selectedYear.getId() && easternJilBaOrdObject.getZodiacId() == selectedZodiacSign.getId())
                .subscribe(easternJilBaOrdObject -> {
                    westernHoroscopeItemView.setDataText(easternJilBaOrdObject.getTailbar());
                    westernHoroscopeItemView.setTitleText("Жил ба орд");
                    westernHoroscopeItemView.setDateTextView(selectedZodiacSign.getZodiacName() + " ба " + selectedYear.getName());
                });
    }


    public void showViews() {
        wheelGroupLayout.animate()
                .translationY(0)
                .alpha(1.0f);
    }

    /**
     * Slides the group down by its own current height while fading it out; showViews reverses both
     * by returning to a translation of 0 and full alpha.
     */
    public void hideViews() {
        wheelGroupLayout.animate()
                .translationY(wheelGroupLayout.getHeight())
                .alpha(0.0f);
    }

    /**
     * Both wheels shrink to scale 0 and stay visible while animating. They become INVISIBLE only
     * in the end actions, which call the two hide methods below.
     */
    public void collpaseViews() {
        innerWheelContainer.animate().scaleX(0.0f).scaleY(0.0f).withEndAction(HideInnerWheelRunnable.create(this));
        cursorWheelLayoutOuter.animate().scaleX(0.0f).scaleY(0.0f).withEndAction(HideOuterWheelRunnable.create(this));

    }

    void hideInnerWheelContainer() {
        innerWheelContainer.setVisibility(View.INVISIBLE);
    }

    void hideOuterWheelLayout() {
        cursorWheelLayoutOuter.setVisibility(View.INVISIBLE);
    }

    /**
     * Visibility is restored before scaling up, because after collapseViews the views are
     * INVISIBLE and the grow animation would not be seen otherwise.
     */
    public void expandViews() {
        innerWheelContainer.setVisibility(View.VISIBLE);
        innerWheelContainer.animate().scaleX(1.0f).scaleY(1.0f);

        cursorWheelLayoutOuter.setVisibility(View.VISIBLE);
        cursorWheelLayoutOuter.animate().scaleX(1.0f).scaleY(1.0f);
    }
}

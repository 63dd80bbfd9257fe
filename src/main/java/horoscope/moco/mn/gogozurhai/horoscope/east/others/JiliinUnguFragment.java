/*
 * Shows a wheel of eastern years and, when the wheel settles on a year, fills a single item view
 * with the description stored for that year. onCreateView wires everything up: it builds the wheel
 * from EasternYearData, reads every EasternJiliinUnguObject row from DatabaseAccess once, and
 * registers the listeners. Each selection is matched against that in-memory list by id, so no
 * database call happens per selection. Scrolling the content slides the wheel group out of view or
 * back into it, and the floating button shrinks or restores the wheel itself.
 */
package horoscope.moco.mn.gogozurhai.horoscope.east.others;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternJiliinUnguObject;
import horoscope.moco.mn.gogozurhai.horoscope.east.adapter.EasternYearWheelAdapter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class JiliinUnguFragment extends Fragment {
    CursorWheelLayout cursorWheelLayout;
    WesternHoroscopeItemView westernHoroscopeItemView;
    CustomScrollView scrollView;
    FrameLayout wheelGroupLayout;
    List<EasternJiliinUnguObject> list;

    FloatingActionButton wheelCollapseButton;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jiliin_ungu_fragment, container, false);

        cursorWheelLayout = view.findViewById(R.id.circle_menu_bottom);

        final EasternYearData data = new EasternYearData();

        // The adapter is built from the same year list that the selection listener indexes with
        // pos, so a wheel position maps directly to the year object at that index.
        EasternYearWheelAdapter easternYearWheelAdapter = new EasternYearWheelAdapter(getActivity(), data.getYearsList(), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        cursorWheelLayout.setAdapter(easternYearWheelAdapter);

        westernHoroscopeItemView = view.findViewById(R.id.firstItem);
        westernHoroscopeItemView.setSelected(true);


        wheelGroupLayout = view.findViewById(R.id.wheel_group);


        wheelCollapseButton = view.findViewById(R.id.wheel_collapse_button);

        // The wheel's current visibility decides the direction: if it is visible, collapse it and
        // switch to the ic_yingyang drawable; otherwise expand it and switch to ic_cross.
        wheelCollapseButton.setOnClickListener(clickedView -> {
            if (cursorWheelLayout.getVisibility() == View.VISIBLE) {
                collpaseViews();
                wheelCollapseButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_yingyang));
            } else {
                expandViews();
                wheelCollapseButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_cross));
            }
        });

        // Rows are read on the calling thread and the connection is closed right away. The
        // selection listener only reads the cached list field, so the list must be assigned before
        // any selection fires.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
        databaseAccess.open();
        list = databaseAccess.getJiliinUngu();
        databaseAccess.close();

        // Streams the cached rows and keeps those whose id equals the selected year's id. Each
        // match reaches onNext, so if several rows match, the last one's text stays on screen; if
        // none match, the item view keeps its previous content.
        cursorWheelLayout.setOnMenuSelectedListener((parent, itemView, pos) -> Observable.from(list).filter(easternJiliinUnguObject -> easternJiliinUnguObject.getId() == data.getYearsList().get(pos).getId()).subscribe(new Subscriber<EasternJiliinUnguObject>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EasternJiliinUnguObject easternJiliinUnguObject) {
                westernHoroscopeItemView.setDataText(easternJiliinUnguObject.getDesc());
                westernHoroscopeItemView.setTitleText("Тахиа жилийн өнгө");
                // The name is looked up again by the row's id, which equals the selected year's id
                // because of the filter above.
                westernHoroscopeItemView.setDateTextView(data.getYearById(easternJiliinUnguObject.getId()).getName());


            }
        }));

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

    public void showViews() {
        wheelGroupLayout.animate().translationY(0).alpha(1.0f);
    }

    public void hideViews() {
        // Translating by the group's own height pushes it down past its laid-out position while it
        // fades out; showViews reverses both by returning translation to 0 and alpha to 1.
        wheelGroupLayout.animate().translationY(wheelGroupLayout.getHeight()).alpha(0.0f);
    }

    public void collpaseViews() {
        // Visibility becomes INVISIBLE only when the shrink animation ends, so while it runs the
        // button's check still sees VISIBLE.
        cursorWheelLayout.animate().scaleX(0.0F).scaleY(0.0F).withEndAction(() -> cursorWheelLayout.setVisibility(View.INVISIBLE));

    }

    public void expandViews() {
        // Visibility is restored before the scale animation starts, so the growth from zero is
        // actually drawn.
        cursorWheelLayout.setVisibility(View.VISIBLE);
        cursorWheelLayout.animate().scaleX(1.0F).scaleY(1.0F);

    }
}

/*
 * Shows eastern zodiac year traits chosen from a rotating wheel of years. On view creation it
 * loads every trait record from the database, then fills the wheel from EasternYearData; the same
 * data object maps a wheel position back to a year id when an item is picked. The picked id is
 * matched against the loaded list and the matching record fills the item view. A floating button
 * shrinks or grows the wheel and swaps its own icon, while scrolling slides the whole wheel group
 * out of sight or back.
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
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternYurunhiiShinjObject;
import horoscope.moco.mn.gogozurhai.horoscope.east.adapter.EasternYearWheelAdapter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class YurunhiiShinjFragment extends Fragment {

  WesternHoroscopeItemView westernHoroscopeItemView;
  List<EasternYurunhiiShinjObject> list;
  CustomScrollView scrollView;
  FrameLayout wheelGroupLayout;
  FloatingActionButton wheelCollapseButton;
  CursorWheelLayout cursorWheelLayout;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.jiliin_ungu_fragment, container, false);
    cursorWheelLayout = view.findViewById(R.id.circle_menu_bottom);
    // The same instance feeds the adapter and the selection listener, so wheel position pos and
    // data.getYearsList().get(pos) always refer to the same year.
    EasternYearData data = new EasternYearData();
    EasternYearWheelAdapter easternYearWheelAdapter =
        new EasternYearWheelAdapter(getActivity(), data.getYearsList(), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    cursorWheelLayout.setAdapter(easternYearWheelAdapter);

    westernHoroscopeItemView = view.findViewById(R.id.firstItem);
    westernHoroscopeItemView.setSelected(true);

    wheelGroupLayout = view.findViewById(R.id.wheel_group);
    wheelCollapseButton = view.findViewById(R.id.wheel_collapse_button);
    // The branch is chosen by the wheel's visibility, which collpaseViews changes to INVISIBLE
    // only once its shrink animation ends.
    wheelCollapseButton.setOnClickListener(clickedView -> {
      if (cursorWheelLayout.getVisibility() == View.VISIBLE) {
        collpaseViews();
        wheelCollapseButton.setImageDrawable(
            ContextCompat.getDrawable(getActivity(), R.drawable.ic_yingyang));
      } else {
        expandViews();
        wheelCollapseButton.setImageDrawable(
            ContextCompat.getDrawable(getActivity(), R.drawable.ic_cross));
      }
    });
    // The whole list is read and the database closed before the selection listener is set, so the
    // listener only ever reads the in-memory list.
    DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
    databaseAccess.open();
    list = databaseAccess.getEasternYurunhiiShinj();

    databaseAccess.close();
    cursorWheelLayout.setOnMenuSelectedListener((parent, itemView, pos) -> {

      // Records are matched by id against the selected year. If no record matches, the item view
      // keeps its old text. If several match, each calls onNext and the last one shown wins.
      // Errors are ignored by the empty onError.
      Observable.from(list)
          .filter(easternYurunhiiShinjObject -> easternYurunhiiShinjObject.getId() == data.getYearsList()
              .get(pos)
              .getId())
          .subscribe(new Subscriber<EasternYurunhiiShinjObject>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {

            }

            @Override public void onNext(EasternYurunhiiShinjObject object) {
              westernHoroscopeItemView.setDataText(object.getTailbar());
              westernHoroscopeItemView.setTitleText("Ерөнхий шинж");
              // The date line shows the year's name looked up by id, not a date.
              westernHoroscopeItemView.setDateTextView(data.getYearById(object.getId()).getName());
            }
          });
    });
    scrollView = view.findViewById(R.id.scroll);
    // Scrolling up shows the wheel group and scrolling down hides it.
    scrollView.setOnScrollListener(new CustomScrollView.ScrollListener() {
      @Override public void onScrollUp() {
        showViews();
      }

      @Override public void onScrollDown() {
        hideViews();
      }
    });
    return view;
  }

  public void showViews() {

    wheelGroupLayout.animate().translationY(0).alpha(1);
  }

  public void hideViews() {
    // Slides the group down by its own height while fading it out; showViews undoes both by
    // returning to translation 0 and alpha 1.
    wheelGroupLayout.animate().translationY(wheelGroupLayout.getHeight()).alpha(0);
  }

  public void collpaseViews() {
    cursorWheelLayout.animate()
        .scaleX(0)
        .scaleY(0)
        .withEndAction(() -> cursorWheelLayout.setVisibility(View.INVISIBLE));
  }

  public void expandViews() {
    // Visibility must be restored before scaling up, otherwise the grow animation would run on an
    // invisible view.
    cursorWheelLayout.setVisibility(View.VISIBLE);
    cursorWheelLayout.animate().scaleX(1).scaleY(1);
  }
}

/*
 * Shows one category of western zodiac text, chosen by the "id" argument, with a rotating zodiac
 * wheel for picking the sign. onCreateView loads that category's whole list from DatabaseAccess
 * once and sets the title. It then wires the wheel so each selection filters the list in memory by
 * zodiac id and writes the matching description into the item view. A floating button shrinks or
 * grows the wheel, and scrolling the content slides the wheel group out of or back into view.
 */
package horoscope.moco.mn.gogozurhai.horoscope.west.others;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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
import horoscope.moco.mn.gogozurhai.data.databaseobjects.WesternOtherHoroscopeObject;
import horoscope.moco.mn.gogozurhai.main.MainModel;
import horoscope.moco.mn.gogozurhai.main.adapter.ZodiacWheelAdapter;
import horoscope.moco.mn.gogozurhai.main.adapter.data.ZodiacSignData;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class WesternOtherFragment extends Fragment {

  private final static String TAG = "WesternOtherFragment";

  CursorWheelLayout cursorWheelLayout;
  FrameLayout wheelGroupLayout;
  FloatingActionButton wheelCollapseButton;
  WesternHoroscopeItemView westernHoroscopeItemView;
  CustomScrollView scrollView;
  String titleText;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.western_other_fragment, container, false);
    // The fragment needs an argument bundle; getInt returns 0 when the "id" key is absent, and 0
    // lands in the default branch below.
    int id = getArguments().getInt("id");

    scrollView = rootView.findViewById(R.id.scroll);
    westernHoroscopeItemView = rootView.findViewById(R.id.firstItem);
    wheelGroupLayout = rootView.findViewById(R.id.wheel_group);
    wheelCollapseButton = rootView.findViewById(R.id.wheel_collapse_button);

    // The listener reads cursorWheelLayout, which is only assigned further down; that works
    // because a click can only arrive after onCreateView has returned. The icon swaps to aries
    // once the wheel is collapsed and to the cross once it is expanded.
    wheelCollapseButton.setOnClickListener(view -> {
      if (cursorWheelLayout.getVisibility() == View.VISIBLE) {
        collapseViews();
        wheelCollapseButton.setImageDrawable(
            ContextCompat.getDrawable(getActivity(), R.drawable.ic_aries));
      } else {
        expandViews();
        wheelCollapseButton.setImageDrawable(
            ContextCompat.getDrawable(getActivity(), R.drawable.ic_cross));
      }
    });

    MainModel mainModel = new MainModel();
    ZodiacWheelAdapter zodiacWheelAdapter =
        new ZodiacWheelAdapter(getActivity(), mainModel.getZodiacSignList(), Gravity.TOP | Gravity.CENTER_HORIZONTAL);

    List<WesternOtherHoroscopeObject> horoscopeObjects;
    DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity());
    // The database is open only around the switch; the chosen list is kept and reused after close,
    // so the wheel listener never queries it again.
    databaseAccess.open();
    // Each known id picks one list getter and its title. Any other id, including 0 from a missing
    // argument, falls back to the same list and title as 1022.
    switch (id) {
      case 1022:
        horoscopeObjects = databaseAccess.getZanBaidalList();
        titleText = "Зан байдал";
        break;
      case 1023:
        horoscopeObjects = databaseAccess.getAjilHeregList();
        titleText = "Ажил мэргэжил";
        break;
      case 1024:
        horoscopeObjects = databaseAccess.getHairDurlalGerBulList();
        titleText = "Хайр дурлал, гэр бүл";
        break;
      case 1025:
        horoscopeObjects = databaseAccess.getEregteiList();
        titleText = "Эрэгтэй";
        break;
      case 1026:
        horoscopeObjects = databaseAccess.getEmegteiList();
        titleText = "Эмэгтэй";
        break;
      case 1009:
        horoscopeObjects = databaseAccess.getAmjiltButeelList();
        titleText = "Амжилт бүтээл";
        break;
      case 1011:
        horoscopeObjects = databaseAccess.getOrdniZohitsolList();
        titleText = "Ордны зохицол";
        break;
      case 1028:
        horoscopeObjects = databaseAccess.getMahBodList();
        titleText = "Махбод";
        break;
      case 1007:
        horoscopeObjects = databaseAccess.getEruulMendList();
        titleText = "Эрүүл мэнд";
        break;
      default:
        horoscopeObjects = databaseAccess.getZanBaidalList();
        titleText = "Зан байдал";
        break;
    }
    databaseAccess.close();

    westernHoroscopeItemView.setTitleText(titleText);

    cursorWheelLayout = rootView.findViewById(R.id.circle_menu_bottom);
    cursorWheelLayout.setAdapter(zodiacWheelAdapter);
    // pos indexes the list returned by getZodiacSignList, the same getter that fed the adapter.
    cursorWheelLayout.setOnMenuSelectedListener((parent, view, pos) -> {
      ZodiacSignData zodiacSignData = mainModel.getZodiacSignList().get(pos);

      westernHoroscopeItemView.setDateTextView(zodiacSignData.getZodiacName());
      // With no scheduler set, Observable.from emits the captured list synchronously on the UI
      // thread. Every object whose zodiac id matches overwrites the text, so with several matches
      // the last one shows. With none, the previous sign's text is left in place.
      Observable.from(horoscopeObjects)
          .filter(o -> o.getZodiacId() == zodiacSignData.getId())
          .subscribe(new Subscriber<WesternOtherHoroscopeObject>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
              Log.e(TAG, "onError: ", e);
            }

            @Override public void onNext(WesternOtherHoroscopeObject westernOtherHoroscopeObject) {
              westernHoroscopeItemView.setDataText(westernOtherHoroscopeObject.getDesc());
            }
          });
    });

    // Scrolling down hides the wheel group and scrolling up brings it back.
    scrollView.setOnScrollListener(new CustomScrollView.ScrollListener() {
      @Override public void onScrollUp() {
        showViews();
      }

      @Override public void onScrollDown() {
        hideViews();
      }
    });

    westernHoroscopeItemView.setSelected(true);

    return rootView;
  }

  public void collapseViews() {
    // The wheel becomes INVISIBLE only in the end action, so the shrink stays on screen while it
    // runs. INVISIBLE rather than GONE keeps its layout space.
    cursorWheelLayout.animate()
        .scaleX(0f)
        .scaleY(0f)
        .withEndAction(() -> {
          cursorWheelLayout.setVisibility(View.INVISIBLE);
        });
  }

  public void expandViews() {
    // Visibility must be restored before scaling up, or the grow animation would run on a hidden
    // view.
    cursorWheelLayout.setVisibility(View.VISIBLE);
    cursorWheelLayout.animate()
        .scaleX(1f)
        .scaleY(1f);
  }

  public void showViews() {
    wheelGroupLayout.animate()
        .translationY(0)
        .alpha(1.0f);
  }

  public void hideViews() {
    // Moves the group down by the wheel's current height, e.g. 300 px, while fading it out.
    // showViews undoes both by returning to offset 0 and full opacity.
    wheelGroupLayout.animate()
        .translationY(cursorWheelLayout.getHeight())
        .alpha(0.0f);
  }
}

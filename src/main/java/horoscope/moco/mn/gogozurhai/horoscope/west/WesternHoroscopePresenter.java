/*
 * Connects the fragment to the model. initialize starts the request on an io thread and delivers
 * the response on the main thread to view.showData. onDestroyView cancels the request.
 */
package horoscope.moco.mn.gogozurhai.horoscope.west;

import android.util.Log;

import horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse.WesternHoroscopeResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

class WesternHoroscopePresenter {
  private static final String TAG = "WesternHoroscopePresent";
  private WesternHoroscopeView view;
  private WesternHoroscopeModel model;
  // Holds the latest request: a new one cancels it, and so does the view's destruction.
  private final SerialSubscription subscription = new SerialSubscription();

  WesternHoroscopePresenter(WesternHoroscopeView view, WesternHoroscopeModel model) {
    this.view = view;
    this.model = model;
  }

  void initialize(int zodiacId) {
    // SerialSubscription.set unsubscribes any earlier request, so only the latest zodiac id's
    // response reaches the view.
    subscription.set(model.getWesternZodiacData(model.getTodayDateString(), zodiacId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<WesternHoroscopeResponse>() {
          @Override public void onCompleted() {

          }

          // Errors are only logged, so the view gets no call and its summaries stay hidden.
          @Override public void onError(Throwable e) {
            Log.e(TAG, "onError: ", e);
          }

          @Override public void onNext(WesternHoroscopeResponse westernHoroscopeResponse) {

            view.showData(westernHoroscopeResponse);
          }
        }));
  }

  void onDestroyView() {
    // Once unsubscribed, a SerialSubscription also unsubscribes anything set later, so this
    // presenter cannot be reused; the fragment builds a new one in each onCreateView.
    subscription.unsubscribe();
  }
}

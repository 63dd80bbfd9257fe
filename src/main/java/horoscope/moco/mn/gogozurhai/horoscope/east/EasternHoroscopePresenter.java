/*
 * Connects the view and the model. Each trigger formats a date, runs the request on the io
 * scheduler and delivers the result on the main thread to the view. initialize is called once from
 * onCreateView and loads the current month and today. onDateClicked and onMonthChanged do the same
 * for the user's choices. Errors are only logged, so the view keeps whatever it showed before, and
 * onDestroyView must be called to cancel work when the view goes away.
 */
package horoscope.moco.mn.gogozurhai.horoscope.east;

import android.util.Log;

import horoscope.moco.mn.gogozurhai.data.networkresponse.eastmonthresponse.EasternMonthResponse;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastresponse.EasternHoroscopeResponse;

import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

public class EasternHoroscopePresenter {

    private static final String TAG = "EasternHoroscopePresent";

    private EasternHoroscopeView view;
    private EasternHoroscopeModel model;
    // The latest month and day requests: a new one cancels the one before, so an earlier answer
    // can't arrive last and replace it, and the view's destruction cancels both.
    private final SerialSubscription monthSubscription = new SerialSubscription();
    private final SerialSubscription daySubscription = new SerialSubscription();

    public EasternHoroscopePresenter(EasternHoroscopeView view, EasternHoroscopeModel model) {
        this.view = view;
        this.model = model;
    }

    void initialize() {
        // The month key comes from the device clock, as yyyyMM.
        final String date = model.getCurrentMonthFormated();

        monthSubscription.set(model.getEasternMonthlyData(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EasternMonthResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is only logged, so the calendar stays without month data
                        // until another month is requested.
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onNext(EasternMonthResponse response) {
                        // getCurrentMonth returns the current moment; the fragment's
                        // populateCalendarData does not read this date.
                        view.populateCalendarData(model.getCurrentMonth(), response.getHoroscopes());
                    }
                }));

        // Today's key is the current moment formatted as yyyyMMdd.
        String todayDate = model.getFormattedDate(model.getCurrentMonth());

        daySubscription.set(model.getEasternDailyHoroscope(todayDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EasternHoroscopeResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onNext(EasternHoroscopeResponse easternHoroscopeResponse) {
                        // No day was clicked yet, so a null date goes to the view, which passes it
                        // to the item view.
                        view.showData(null, easternHoroscopeResponse);
                    }
                }));
    }

    /**
     * Each click starts its own request and cancels the one before, so the day clicked last is
     * what is shown.
     */
    public void onDateClicked(final Date date) {
        String formattedDate = model.getFormattedDate(date);

        daySubscription.set(model.getEasternDailyHoroscope(formattedDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EasternHoroscopeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onNext(EasternHoroscopeResponse easternHoroscopeResponse) {
                        view.showData(date, easternHoroscopeResponse);
                    }
                }));



    }

    void onMonthChanged(final Date date) {
        // Old month marks are cleared before the request, so they are gone even if the new request
        // fails.
        view.removeDecorators();
        String formattedData = model.getMonthFormatted(date);

        monthSubscription.set(model.getEasternMonthlyData(formattedData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EasternMonthResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onNext(EasternMonthResponse response) {
                        // The date passed on is the one the calendar reported when the month
                        // changed.
                        view.populateCalendarData(date, response.getHoroscopes());
                    }
                }));
    }

    void onDestroyView() {
        // Once a SerialSubscription is unsubscribed, any subscription set on it later is cancelled
        // at once, so after this call the presenter can no longer load data.
        monthSubscription.unsubscribe();
        daySubscription.unsubscribe();
    }
}

/*
 * Supplies the presenter with today's date as yyyyMMdd and the network request for one zodiac's
 * forecast, using the app-wide ApiService.
 */
package horoscope.moco.mn.gogozurhai.horoscope.west;

import horoscope.moco.mn.gogozurhai.ApiService;
import horoscope.moco.mn.gogozurhai.MyApplication;
import horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse.WesternHoroscopeResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import rx.Observable;

public class WesternHoroscopeModel {
  ApiService apiService;
  private Calendar calendar;

  public WesternHoroscopeModel() {
    apiService = MyApplication.getApiService();
    // The calendar is captured once, so getTodayDateString returns the date on which this model
    // was built.
    calendar = Calendar.getInstance();
  }

  public String getTodayDateString() {

    return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
  }

  public Observable<WesternHoroscopeResponse> getWesternZodiacData(String date, int zodiacId) {

    // Returns the Observable from ApiService; the presenter chooses the threads it runs on and
    // subscribes to it.
    return apiService.getWesternZodiac(date, zodiacId);
  }
}

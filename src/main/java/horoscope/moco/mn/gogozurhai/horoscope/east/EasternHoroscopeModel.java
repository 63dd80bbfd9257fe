/*
 * Wraps the API service calls for daily and monthly eastern readings and turns dates into the
 * string keys those calls take. A day key uses yyyyMMdd and a month key uses yyyyMM. The presenter
 * formats a date first and then passes the string to the matching request.
 */
package horoscope.moco.mn.gogozurhai.horoscope.east;

import horoscope.moco.mn.gogozurhai.ApiService;
import horoscope.moco.mn.gogozurhai.MyApplication;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastmonthresponse.EasternMonthResponse;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastresponse.EasternHoroscopeResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Observable;

public class EasternHoroscopeModel {
    
    /**
     * Taken once per model from the application object and used by both request methods.
     */
    private ApiService apiService = MyApplication.getApiService();

    EasternHoroscopeModel() {}

    Observable<EasternHoroscopeResponse> getEasternDailyHoroscope(String date) {
        return apiService.getEastrenDaily(date);
    }

    String getFormattedDate(Date date) {
        // A new formatter is built on each call in the default locale and time zone, giving eight
        // zero-padded digits, for example year 2001, month 2, day 3 as "20010203".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        return simpleDateFormat.format(date);
    }

    String getCurrentMonthFormated() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");

        return simpleDateFormat.format(cal.getTime());
    }


    /**
     * Returns the current instant, not the first of the month, so it also serves as today's date.
     */
    Date getCurrentMonth() {
        return new Date();
    }


    Observable<EasternMonthResponse> getEasternMonthlyData(String date) {
        return apiService.getEasternMontlyDays(date);
    }

    String getMonthFormatted(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");

        return simpleDateFormat.format(date);
    }
}

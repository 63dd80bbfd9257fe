/*
 * Declares the Retrofit endpoints for the horoscope service as RxJava Observables. Each call is a
 * POST that sends a date as the query parameter "date". The western call also sends a zodiac id.
 * The widget passes dates formatted as yyyyMMdd.
 */
package horoscope.moco.mn.gogozurhai;

import horoscope.moco.mn.gogozurhai.data.networkresponse.eastmonthresponse.EasternMonthResponse;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastresponse.EasternHoroscopeResponse;
import horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse.WesternHoroscopeResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {


    //зүүн цагаан зурхай үзэх

    // сарын өдрүүдийн зурхай
    @POST("zodiac/east_calendar_full")
    Observable<EasternMonthResponse> getEasternMontlyDays(@Query("date") String date);

    //өдрийн зурхайн мэдээлэл
    @POST ("zodiac/east")
    Observable<EasternHoroscopeResponse> getEastrenDaily(@Query("date") String date);





    //баруун зурхай авах
    @POST("zodiac/west")
    Observable<WesternHoroscopeResponse> getWesternZodiac(@Query("date") String date, @Query("zodiac_id") int zodiacId);



}

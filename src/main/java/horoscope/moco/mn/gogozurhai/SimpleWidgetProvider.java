package horoscope.moco.mn.gogozurhai;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RemoteViews;

import horoscope.moco.mn.gogozurhai.data.networkresponse.eastresponse.EasternHoroscopeResponse;
import horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse.WesternHoroscopeResponse;
import horoscope.moco.mn.gogozurhai.main.MainModel;
import horoscope.moco.mn.gogozurhai.main.adapter.data.ZodiacSignData;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Drives a home-screen widget that shows today's western and eastern horoscope texts. On update,
 * it gives each widget the current date, starts two network requests and installs a click intent
 * that sends BUTTON_CLICKED back to this class. On that click, onReceive flips a stored boolean
 * and shows or hides the eastern section on every instance. It relies on the ApiService and
 * SharedPreferences that MyApplication creates in onCreate.
 */
public class SimpleWidgetProvider extends AppWidgetProvider {
    private static final String TAG = "SimpleWidgetProvider";

    /**
     * Used both when building the click intent and when matching it in onReceive, so the two must
     * stay the same.
     */
    private static final String BUTTON_CLICKED = "horoscopeWidgetSyncButtonClicked";

    ApiService apiService;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int length = appWidgetIds.length;


        apiService = MyApplication.getApiService();

        // The same day is formatted twice: as eight digits with no separators for the requests,
        // and with dots for display.
        SimpleDateFormat requestDateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy.MM.dd");

        final Date today = new Date();

        final MainModel mainModel = new MainModel();

        // Takes only the first entry, so every widget shows that one sign's western text.
        final ZodiacSignData zodiacSignData = mainModel.getZodiacSignList().get(0);

        for (int i = 0; i < length; i++) {

            final int widgetId = appWidgetIds[i];
            // A fresh RemoteViews for each widget id. The two callbacks below capture it and fill
            // it in later.
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

            CharSequence dateText = displayDateFormat.format(today);

            remoteViews.setTextViewText(R.id.dateText, dateText);
            remoteViews.setTextViewText(R.id.easternDateText, dateText);


            // The work runs on the io scheduler and the results come back on the main thread.
            // Because the call is asynchronous, the push at the end of the loop usually happens
            // first, with only the dates set.
            apiService.getWesternZodiac(requestDateFormat.format(today), zodiacSignData.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WesternHoroscopeResponse>() {
                        @Override
                        public void onCompleted() {
                            // Pushes the views again after onNext has filled in the western text
                            // and sign name.
                            appWidgetManager.updateAppWidget(widgetId, remoteViews);
                        }

                        // On failure nothing is pushed, so the widget keeps what was last pushed
                        // for it.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(WesternHoroscopeResponse westernHoroscopeResponse) {

                            remoteViews.setTextViewText(R.id.textView,  westernHoroscopeResponse.getDay().getData());
                            remoteViews.setTextViewText(R.id.zodiacName,  zodiacSignData.getZodiacName());
                        }
                    });


            // An independent second request that shares the same RemoteViews. Each request pushes
            // the views when it completes, whichever finishes first.
            apiService.getEastrenDaily(requestDateFormat.format(today))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<EasternHoroscopeResponse>() {
                        @Override
                        public void onCompleted() {
                            appWidgetManager.updateAppWidget(widgetId, remoteViews);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(EasternHoroscopeResponse easternHoroscopeResponse) {

                            // Builds two labelled lines, a blank line and then the day's text.
                            String data = "Наран ургах шингэх: "+easternHoroscopeResponse.getEast().getNarMandah()+
                                    "\nҮс засуулах:"+easternHoroscopeResponse.getEast().getUsZasuulah()+"\n\n"+easternHoroscopeResponse.getEast().getData();
                            remoteViews.setTextViewText(R.id.easternTextView,  data);
                        }
                    });

            // Every widget gets the same broadcast intent, since the request code is 0 and the
            // action is the same.
            remoteViews.setOnClickPendingIntent(R.id.widgetButtonContainer, getPendingSelfIntent(context, BUTTON_CLICKED));

            // The first push, showing the date and the click handler before any response arrives.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Called first so the base class still handles the standard widget broadcasts, such as
        // update.
        super.onReceive(context, intent);
        final String action = intent.getAction();
        if (BUTTON_CLICKED.equals(action)) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);

            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            ComponentName cn = new ComponentName(context, SimpleWidgetProvider.class);

            SharedPreferences sharedPreferences = MyApplication.getSharedPreference();

            // Defaults to true when the value is not yet stored. The first click therefore shows
            // the eastern section, sets the aries image and yellowless background, and stores
            // false; the next click reverses this.
            boolean widget_state = sharedPreferences.getBoolean("widget_state", true);

            if(widget_state){
                remoteViews.setViewVisibility(R.id.easternWidgetContainer, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.widgetButton, R.drawable.ic_aries);
                remoteViews.setImageViewResource(R.id.widgetButtonBackground, R.drawable.widget_button_background);
                //preference update hiine
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("widget_state", false);
                editor.apply();
            }else {

                remoteViews.setViewVisibility(R.id.easternWidgetContainer, View.GONE);
                remoteViews.setImageViewResource(R.id.widgetButton, R.drawable.ic_yingyang);
                remoteViews.setImageViewResource(R.id.widgetButtonBackground, R.drawable.widget_button_background_yellow);

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("widget_state", true);
                editor.apply();
            }

            // Changes only these views on every instance of this provider, so the texts, dates and
            // click intent set in onUpdate stay.
            mgr.partiallyUpdateAppWidget(mgr.getAppWidgetIds(cn), remoteViews);
        }
    }


    private PendingIntent getPendingSelfIntent(Context context, String action) {
        // An explicit intent aimed at this provider class, so the click comes back to onReceive.
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        // Uses request code 0 and no flags, so the same action and class yield the same
        // PendingIntent each time.
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
}

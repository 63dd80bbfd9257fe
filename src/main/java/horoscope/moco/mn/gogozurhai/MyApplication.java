/*
 * Sets up app-wide singletons when the process starts. onCreate stores the application context,
 * builds one ApiService through ServiceGenerator and loads the default SharedPreferences. All
 * three go into static fields that the static getters return. Each getter returns null if it is
 * called before onCreate has run.
 */
package horoscope.moco.mn.gogozurhai;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyApplication extends Application {

    private static Context  context;

    private static ApiService apiService;
    private static SharedPreferences sharedPreferences;

    MyApplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        myApplication = this;

        // Built once here and shared by every caller of getApiService, including the widget.
        apiService = ServiceGenerator.createService(ApiService.class);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Context getContext() {
        return context;
    }

    public static ApiService getApiService() {
        return apiService;
    }


    public static SharedPreferences getSharedPreference(){
        return sharedPreferences;
    }
}

/*
 * Asks the user for a birthday with a horizontal date picker and stores it as text in shared
 * preferences. A stored birthday marks a returning user. It decides whether the close button is
 * offered and whether confirming opens MainActivity before this screen finishes.
 */
package horoscope.moco.mn.gogozurhai.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.facebook.appevents.AppEventsLogger;

import horoscope.moco.mn.gogozurhai.MyApplication;
import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.customviews.horizontalcalendar.HorizontalDatePicker;
import horoscope.moco.mn.gogozurhai.main.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BirthdayActivity extends AppCompatActivity {

    Date selectedDate;
    String birthday;

    private static AppEventsLogger logger;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker_fragment);

        // Dates are saved as a four-digit year, two-digit month and two-digit day joined by dots;
        // the analytics event gets the same string.
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

        SharedPreferences sharedPref = MyApplication.getSharedPreference();
        birthday = sharedPref.getString(getString(R.string.shared_preference_birthday_key), null);

        logger = AppEventsLogger.newLogger(this);

        Button closeButton = findViewById(R.id.button_close);
        closeButton.setOnClickListener(view -> finish());

        // Only an already stored birthday makes the close button visible.
        if (birthday != null) {
            closeButton.setVisibility(View.VISIBLE);
        }

        Button button = findViewById(R.id.button);
        button.setOnClickListener((view) -> {
            // Clicks are ignored until the picker has reported a date. On first entry, with no
            // stored birthday, MainActivity is started before this activity finishes; otherwise it
            // only finishes.
            if (selectedDate != null) {
                if (birthday == null) {
                    startActivity(new Intent(this, MainActivity.class));
                }

                Bundle params = new Bundle();
                String date = dateFormat.format(selectedDate);
                params.putString("birthday", date);
                logger.logEvent("BIRTHDAY screen", params);

                SharedPreferences sharedPreferences = MyApplication.getSharedPreference();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(getString(R.string.shared_preference_birthday_key), date);
                // apply writes to disk asynchronously, but the in-memory preferences already hold
                // the new value when finish runs.
                editor.apply();
                finish();
            }
        });

        HorizontalDatePicker datePicker = findViewById(R.id.date_picker);
        // Each picker change replaces selectedDate, so confirming uses the last date reported.
        datePicker.setDateSelectListener(dateShown -> {
            selectedDate = dateShown;
        });
    }

}

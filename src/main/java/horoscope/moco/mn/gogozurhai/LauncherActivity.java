/*
 * Routes each launch by the stored birthday key. With no value it opens the intro, otherwise the
 * main screen, and it then finishes so it does not stay under the started screen.
 */
package horoscope.moco.mn.gogozurhai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import horoscope.moco.mn.gogozurhai.intro.IntroActivity;
import horoscope.moco.mn.gogozurhai.main.MainActivity;

/**
 * The start: the intro while no birthday is stored, else the main screen.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String birthday = MyApplication.getSharedPreference().getString(getString(R.string.shared_preference_birthday_key), null);
        startActivity(new Intent(this, birthday == null ? IntroActivity.class : MainActivity.class));
        finish();
    }
}

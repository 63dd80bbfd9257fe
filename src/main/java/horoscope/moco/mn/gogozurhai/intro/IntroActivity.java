/*
 * Runs a four-slide AppIntro walkthrough with fixed colours and captions, then sends users with no
 * stored birthday on to BirthdayActivity.
 */
package horoscope.moco.mn.gogozurhai.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.github.paolorotolo.appintro.AppIntro;

import horoscope.moco.mn.gogozurhai.MyApplication;
import horoscope.moco.mn.gogozurhai.R;

public class IntroActivity extends AppIntro {

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addSlide(new IntroFirstFragment());
    addSlide(new IntroSecondFragment());
    addSlide(new IntroThirdFragment());
    addSlide(new IntroForthFragment());

    setIndicatorColor(Color.rgb(13, 80, 158), Color.rgb(216, 216, 216));
    setSeparatorColor(Color.WHITE);
    setColorSkipButton(Color.rgb(155, 155, 155));
    setSkipText("Алгасах");
    setDoneText("Хаах");
    setColorDoneText(Color.rgb(155, 155, 155));
    setNextArrowColor(Color.rgb(155, 155, 155));

    // Skip does not leave the intro; it jumps to zero-based page 3, the last of the four slides.
    skipButton.setOnClickListener(view -> {
      getPager().setCurrentItem(3);
    });

    SharedPreferences sharedPref = MyApplication.getSharedPreference();
    // Read once here and captured by the done listener, so the check uses the value stored when
    // the activity was created.
    String birthday = sharedPref.getString(getString(R.string.shared_preference_birthday_key), null);

    doneButton.setOnClickListener(view -> {
      // With no stored birthday the user goes to BirthdayActivity; either way the intro finishes.
      if (birthday == null) {
        startActivity(new Intent(IntroActivity.this, BirthdayActivity.class));
      }
      finish();
    });
  }
}

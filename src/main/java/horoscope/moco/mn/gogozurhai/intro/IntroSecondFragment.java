package horoscope.moco.mn.gogozurhai.intro;

import horoscope.moco.mn.gogozurhai.R;

/**
 * An intro slide like the first one, with its own layout.
 */
public class IntroSecondFragment extends IntroFirstFragment {

    @Override
    int layout() {
        return R.layout.intro_second_fragment;
    }
}

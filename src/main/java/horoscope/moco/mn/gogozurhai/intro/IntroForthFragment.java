package horoscope.moco.mn.gogozurhai.intro;

import horoscope.moco.mn.gogozurhai.R;

/**
 * An intro slide like the first one, with its own layout.
 */
public class IntroForthFragment extends IntroFirstFragment {

    @Override
    int layout() {
        return R.layout.intro_forth_fragment;
    }
}

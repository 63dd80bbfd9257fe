package horoscope.moco.mn.gogozurhai.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import horoscope.moco.mn.gogozurhai.R;

/**
 * An intro slide like the first one, with its own layout.
 */
public class IntroForthFragment extends IntroFirstFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.intro_forth_fragment, container, false);

        imageView = v.findViewById(R.id.second_iv);

        imageView.animate().alpha(1.0f);

        return v;
    }
}

/*
 * Inflates the layout returned by layout() and fades its image to full opacity, both when the view
 * is created and whenever the fragment becomes visible to the user.
 */
package horoscope.moco.mn.gogozurhai.intro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import horoscope.moco.mn.gogozurhai.R;

public class IntroFirstFragment extends Fragment {

    private final static String TAG = "IntroFirstFragment";

    ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layout(), container, false);

        imageView = v.findViewById(R.id.second_iv);

        imageView.animate().alpha(1.0f);

        return v;
    }

    /**
     * The slide's layout; the later slides give their own.
     */
    int layout() {
        return R.layout.intro_first_fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can be called before onCreateView has set imageView, hence the null
        // check.
        if (isVisibleToUser && imageView != null)
            imageView.animate().alpha(1.0f);
    }
}

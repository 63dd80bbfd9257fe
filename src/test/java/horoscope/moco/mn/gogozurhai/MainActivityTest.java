package horoscope.moco.mn.gogozurhai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import horoscope.moco.mn.gogozurhai.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithDrawerMenuBoundAndTwelveSigns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.western_unuudur_menu_item));
        assertEquals(12, ((android.view.ViewGroup) activity.findViewById(R.id.cursor_wheel_layout)).getChildCount());
    }
}

/*
 * Checks the order of MainModel's sign list against the birthday stored under "birthday_date" in
 * the app's shared preferences. The sign whose range contains that day must come first, and the
 * rest of the list must follow round from it. Each check builds a fresh MainModel so the
 * preference is read anew.
 */
package horoscope.moco.mn.gogozurhai;

import static org.junit.Assert.assertEquals;

import horoscope.moco.mn.gogozurhai.main.MainModel;
import horoscope.moco.mn.gogozurhai.main.adapter.data.ZodiacSignData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainModelTest {

    /** The id of the sign the list starts with when the given birthday is stored. */
    private static int firstSignFor(String birthday) {
        // commit() writes synchronously, so the MainModel built on the next line already reads the
        // new birthday.
        MyApplication.getSharedPreference().edit().putString("birthday_date", birthday).commit();
        return new MainModel().getZodiacSignList().get(0).getId();
    }

    @Test
    public void theStoredBirthdaysSignComesFirst() {
        // Both edges of a range belong to it.
        assertEquals(2, firstSignFor("1990.03.21"));
        assertEquals(2, firstSignFor("1990.04.19"));
        assertEquals(3, firstSignFor("1990.04.20"));
        // The day before a range's first day belongs to the previous sign, id 13 here.
        assertEquals(13, firstSignFor("1990.03.20"));
        // Capricorn runs across the new year.
        assertEquals(11, firstSignFor("1990.12.22"));
        assertEquals(11, firstSignFor("1991.01.19"));
        assertEquals(12, firstSignFor("1991.01.20"));
        // 29 February is Pisces, not March.
        assertEquals(13, firstSignFor("1992.02.29"));
    }

    @Test
    public void theListTurnsRoundTheBirthdaySignAndStartsWithAriesWithoutOne() {
        // No birthday has been stored in this test's fresh application, so the list falls back to
        // starting at id 2.
        List<ZodiacSignData> signs = new MainModel().getZodiacSignList();
        assertEquals(12, signs.size());
        assertEquals(2, signs.get(0).getId());
        assertEquals(13, signs.get(11).getId());

        firstSignFor("1990.08.01");
        signs = new MainModel().getZodiacSignList();
        // A birthday in id 6's range rotates the list: ids 6 to 13 fill positions 0 to 7, then ids
        // 2 to 5 wrap round into positions 8 to 11.
        assertEquals(6, signs.get(0).getId());
        assertEquals(13, signs.get(7).getId());
        assertEquals(2, signs.get(8).getId());
        assertEquals(5, signs.get(11).getId());
    }
}

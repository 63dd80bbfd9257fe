/*
 * Holds one public int constant, _all, set to zero.
 */
package horoscope.moco.mn.gogozurhai;

public class BR {
    public static final int _all = 0;
}

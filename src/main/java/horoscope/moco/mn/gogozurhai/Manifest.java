/*
 * Defines one permission name as a string constant inside a nested class.
 */
package horoscope.moco.mn.gogozurhai;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "horoscope.moco.mn.gogozurhai.permission.C2D_MESSAGE";
    }
}

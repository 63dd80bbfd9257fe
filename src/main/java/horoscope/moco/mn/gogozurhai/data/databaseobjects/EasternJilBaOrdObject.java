/*
 * Holds a jilId and a zodiacId with a text value, and exposes read-only getters. The fields are
 * package-private and not final.
 */
package horoscope.moco.mn.gogozurhai.data.databaseobjects;

public class EasternJilBaOrdObject {
    int jilId;
    int zodiacId;
    String tailbar;

    public EasternJilBaOrdObject(int jilId, int zodiacId, String tailbar) {
        this.jilId = jilId;
        this.zodiacId = zodiacId;
        this.tailbar = tailbar;
    }

    public int getJilId() {
        return jilId;
    }

    public int getZodiacId() {
        return zodiacId;
    }

    public String getTailbar() {
        return tailbar;
    }

    @Override
    public String toString() {
        // Prints all three fields with tailbar in single quotes. A null tailbar prints as 'null'.
        return "EasternJilBaOrdObject{" +
                "jilId=" + jilId +
                ", zodiacId=" + zodiacId +
                ", tailbar='" + tailbar + '\'' +
                '}';
    }
}

/*
 * Mutable holder for a description and a zodiac id, each with a getter and a setter. The
 * constructor takes desc first and zodiacId second.
 */
package horoscope.moco.mn.gogozurhai.data.databaseobjects;

public class WesternOtherHoroscopeObject {
    String desc;
    int zodiacId;

    public WesternOtherHoroscopeObject(String desc, int zodiacId) {
        this.desc = desc;
        this.zodiacId = zodiacId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getZodiacId() {
        return zodiacId;
    }

    public void setZodiacId(int zodiacId) {
        this.zodiacId = zodiacId;
    }

    @Override
    public String toString() {
        // The description is quoted and the id is not, for example desc='text', zodiacId=3. A null
        // desc prints as 'null'.
        return "WesternOtherHoroscopeObject{" +
                "desc='" + desc + '\'' +
                ", zodiacId=" + zodiacId +
                '}';
    }
}

/*
 * Pairs jilId and secondId with a description string, all set once in the constructor. The fields
 * stay package-private and not final.
 */
package horoscope.moco.mn.gogozurhai.data.databaseobjects;

public class EasternNuhurlulObject {
    int jilId;
    int secondId;
    String desc;

    public EasternNuhurlulObject(int jilId, int secondId, String desc) {
        this.jilId = jilId;
        this.secondId = secondId;
        this.desc = desc;
    }

    public int getJilId() {
        return jilId;
    }

    public int getSecondId() {
        return secondId;
    }

    public String getDesc() {
        return desc;
    }
}

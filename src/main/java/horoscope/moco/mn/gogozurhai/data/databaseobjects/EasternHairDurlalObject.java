/*
 * Holds two integer ids and a description as passed to the constructor. There are no setters, but
 * the fields are package-private, so classes in this package can still write them.
 */
package horoscope.moco.mn.gogozurhai.data.databaseobjects;

public class EasternHairDurlalObject {
    int erJilId;
    int emJilId;
    String desc;

    public EasternHairDurlalObject(int erJilId, int emJilId, String desc) {
        this.erJilId = erJilId;
        this.emJilId = emJilId;
        this.desc = desc;
    }

    public int getErJilId() {
        return erJilId;
    }

    public int getEmJilId() {
        return emJilId;
    }

    public String getDesc() {
        return desc;
    }
}

/*
 * Holds two integer ids and a description as passed to the constructor. There are no setters, but
 * the fields are package-private, so other classes in this package can still change them.
 */
package horoscope.moco.mn.gogozurhai.data.databaseobjects;

public class EasternBelgeTemdegObject {
    int jildId;
    int jiltenId;
    String desc;

    public EasternBelgeTemdegObject(int jildId, int jiltenId, String desc) {
        this.jildId = jildId;
        this.jiltenId = jiltenId;
        this.desc = desc;
    }

    public int getJildId() {
        return jildId;
    }

    public int getJiltenId() {
        return jiltenId;
    }

    public String getDesc() {
        return desc;
    }
}

package horoscope.moco.mn.gogozurhai.data.databaseobjects;

/**
 * Holds one year id with its colour text. It provides no setters.
 */
public class EasternJiliinUnguObject {
    int id;
    String desc;

    public EasternJiliinUnguObject(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }
}

/*
 * Pairs an integer id with a text value, each set by the constructor and read through its getter.
 */
package horoscope.moco.mn.gogozurhai.data.databaseobjects;

public class EasternYurunhiiShinjObject {
    int id;
    String tailbar;

    public EasternYurunhiiShinjObject(int id, String tailbar) {
        this.id = id;
        this.tailbar = tailbar;
    }

    public int getId() {
        return id;
    }

    public String getTailbar() {
        return tailbar;
    }
}

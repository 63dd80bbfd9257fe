/*
 * Describes one zodiac sign with private fields that the constructor sets once and getters expose;
 * since there are no setters, values never change after construction.
 */
package horoscope.moco.mn.gogozurhai.main.adapter.data;

public class ZodiacSignData {
    private int id;
    private int imageId;
    private int iconId;
    private String zodiacRange;
    private String zodiacName;

    /**
     * The parameter order differs from the field order (name third, icon fourth); id, imageId and
     * iconId are all ints, so passing them in the wrong order still compiles.
     */
    public ZodiacSignData(int id, int imageId, String zodiacName, int iconId, String zodiacRange) {
        this.id = id;
        this.imageId = imageId;
        this.iconId = iconId;
        this.zodiacRange = zodiacRange;
        this.zodiacName = zodiacName;
    }

    public int getId() {
        return id;
    }

    public int getImageId() {
        return imageId;
    }

    public int getIconId() {
        return iconId;
    }

    public String getZodiacRange() {
        return zodiacRange;
    }

    public String getZodiacName() {
        return zodiacName;
    }
}

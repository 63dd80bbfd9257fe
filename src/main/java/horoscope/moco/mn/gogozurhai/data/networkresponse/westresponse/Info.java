package horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The sign of a western response. The id arrives as a string, "2" to "13".
 */
public class Info {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("range")
    @Expose
    private String range;

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The range
     */
    public String getRange() {
        return range;
    }

    /**
     * @param range The range
     */
    public void setRange(String range) {
        this.range = range;
    }
}

package horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One period's text: the day, week, month or year.
 */
public class Day {

    @SerializedName("data")
    @Expose
    private String data;

    /**
     * @return The data
     */
    public String getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(String data) {
        this.data = data;
    }
}

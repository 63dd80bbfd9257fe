package horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day's text; the date comes as yyyy.MM.dd.
 */
public class FutureDay {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("data")
    @Expose
    private String data;

    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date The date
     */
    public void setDate(String date) {
        this.date = date;
    }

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

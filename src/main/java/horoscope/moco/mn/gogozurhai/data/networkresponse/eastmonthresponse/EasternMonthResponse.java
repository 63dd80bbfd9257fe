package horoscope.moco.mn.gogozurhai.data.networkresponse.eastmonthresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The month's days, one Horoscope per day.
 */
public class EasternMonthResponse {

    @SerializedName("horoscopes")
    @Expose
    private List<Horoscope> horoscopes = null;

    /**
     * @return The horoscopes
     */
    public List<Horoscope> getHoroscopes() {
        return horoscopes;
    }

    /**
     * @param horoscopes The horoscopes
     */
    public void setHoroscopes(List<Horoscope> horoscopes) {
        this.horoscopes = horoscopes;
    }
}

/*
 * Top-level Gson model whose only field reads the "east" JSON object into an East. If that key is
 * missing, getEast returns null, so callers must check before reading fields.
 */
package horoscope.moco.mn.gogozurhai.data.networkresponse.eastresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasternHoroscopeResponse {

    @SerializedName("east")
    @Expose
    private East east;

    /**
     * @return The east
     */
    public East getEast() {
        return east;
    }

    /**
     * @param east The east
     */
    public void setEast(East east) {
        this.east = east;
    }

    @Override
    public String toString() {
        // Prints the nested object through East.toString, or the text null when east is absent.
        return "EasternHoroscopeResponse{" +
                "east=" + east +
                '}';
    }
}

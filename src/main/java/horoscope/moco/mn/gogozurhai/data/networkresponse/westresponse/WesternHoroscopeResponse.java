package horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level western response. Week, month, year and day all share the Day type, and any period
 * missing from the JSON stays null.
 */
public class WesternHoroscopeResponse {

    @SerializedName("info")
    @Expose
    private Info info;
    @SerializedName("week")
    @Expose
    private Day week;
    @SerializedName("month")
    @Expose
    private Day month;
    @SerializedName("year")
    @Expose
    private Day year;
    @SerializedName("day")
    @Expose
    private Day day;
    /**
     * Starts as null and stays null when the JSON has no futureDays array. Otherwise Gson assigns
     * the parsed list.
     */
    @SerializedName("futureDays")
    @Expose
    private List<FutureDay> futureDays = null;

    /**
     * Returns the stored list itself, not a copy, so changes by callers are visible here.
     */
    public List<FutureDay> getFutureDays() {
        return futureDays;
    }

    public void setFutureDays(List<FutureDay> futureDays) {
        this.futureDays = futureDays;
    }

    /**
     * @return The info
     */
    public Info getInfo() {
        return info;
    }

    /**
     * @param info The info
     */
    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * @return The week
     */
    public Day getWeek() {
        return week;
    }

    /**
     * @param week The week
     */
    public void setWeek(Day week) {
        this.week = week;
    }

    /**
     * @return The month
     */
    public Day getMonth() {
        return month;
    }

    /**
     * @param month The month
     */
    public void setMonth(Day month) {
        this.month = month;
    }

    /**
     * @return The year
     */
    public Day getYear() {
        return year;
    }

    /**
     * @param year The year
     */
    public void setYear(Day year) {
        this.year = year;
    }

    /**
     * @return The day
     */
    public Day getDay() {
        return day;
    }

    /**
     * @param day The day
     */
    public void setDay(Day day) {
        this.day = day;
    }

}

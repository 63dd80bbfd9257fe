package horoscope.moco.mn.gogozurhai.data.networkresponse.eastmonthresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Horoscope {

    @SerializedName("bn")
    @Expose
    private String bn;
    @SerializedName("mh")
    @Expose
    private String mh;
    @SerializedName("us")
    @Expose
    private String us;
    @SerializedName("ters")
    @Expose
    private String ters;
    /**
     * The JSON key keeps its camel case, bDate, while the getter is named getBDate.
     */
    @SerializedName("bDate")
    @Expose
    private String bDate;
    @SerializedName("dn")
    @Expose
    private String dn;
    @SerializedName("aDate")
    @Expose
    private String aDate;
    @SerializedName("bMonth")
    @Expose
    private String bMonth;

    /**
     * @return The bn
     */
    public String getBn() {
        return bn;
    }

    /**
     * @param bn The bn
     */
    public void setBn(String bn) {
        this.bn = bn;
    }

    /**
     * @return The mh
     */
    public String getMh() {
        return mh;
    }

    /**
     * @param mh The mh
     */
    public void setMh(String mh) {
        this.mh = mh;
    }

    /**
     * @return The us
     */
    public String getUs() {
        return us;
    }

    /**
     * @param us The us
     */
    public void setUs(String us) {
        this.us = us;
    }

    /**
     * @return The ters
     */
    public String getTers() {
        return ters;
    }

    /**
     * @param ters The ters
     */
    public void setTers(String ters) {
        this.ters = ters;
    }

    /**
     * @return The bDate
     */
    public String getBDate() {
        return bDate;
    }

    /**
     * @param bDate The bDate
     */
    public void setBDate(String bDate) {
        this.bDate = bDate;
    }

    /**
     * @return The dn
     */
    public String getDn() {
        return dn;
    }

    /**
     * @param dn The dn
     */
    public void setDn(String dn) {
        this.dn = dn;
    }

    /**
     * @return The aDate
     */
    public String getADate() {
        return aDate;
    }

    /**
     * @param aDate The aDate
     */
    public void setADate(String aDate) {
        this.aDate = aDate;
    }

    /**
     * @return The bMonth
     */
    public String getBMonth() {
        return bMonth;
    }

    /**
     * @param bMonth The bMonth
     */
    public void setBMonth(String bMonth) {
        this.bMonth = bMonth;
    }

}

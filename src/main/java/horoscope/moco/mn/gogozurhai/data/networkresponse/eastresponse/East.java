/*
 * Gson model for the JSON object read under the "east" key. Each of its ten String fields is bound
 * to a snake_case or plain JSON key through @SerializedName. @Expose keeps each field included
 * when Gson is built to skip fields that lack that annotation. A key that is missing from the
 * JSON, or set to JSON null, leaves its field null, and the getters then return null. toString
 * prints every field for logging.
 */
package horoscope.moco.mn.gogozurhai.data.networkresponse.eastresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class East {

    /**
     * Parsing depends on the annotation value, not the Java name. The field can be renamed freely,
     * but changing "us_zasuulah" stops the value from being read.
     */
    @SerializedName("us_zasuulah")
    @Expose
    private String usZasuulah;
    @SerializedName("nar_mandah")
    @Expose
    private String narMandah;
    @SerializedName("barildlaga")
    @Expose
    private String barildlaga;
    @SerializedName("shuten_barildlaga")
    @Expose
    private String shutenBarildlaga;
    @SerializedName("suudal")
    @Expose
    private String suudal;
    /**
     * Keys without underscores, such as this one, keep the same spelling in the field name.
     */
    @SerializedName("dashnyam")
    @Expose
    private String dashnyam;
    @SerializedName("baljinnyam")
    @Expose
    private String baljinnyam;
    @SerializedName("modon_hohimoi")
    @Expose
    private String modonHohimoi;
    /**
     * This key is separate from "us_zasuulah", so the two values are stored independently and a
     * response may fill only one of them.
     */
    @SerializedName("us_zasuulah_sain")
    @Expose
    private String usZasuulahSain;
    /**
     * Declared as String, so Gson only accepts a JSON string or null for "data". A JSON object or
     * array under this key makes parsing fail.
     */
    @SerializedName("data")
    @Expose
    private String data;

    /**
     * @return The usZasuulah
     */
    public String getUsZasuulah() {
        // Returns null if the response had no "us_zasuulah" key.
        return usZasuulah;
    }

    /**
     * @param usZasuulah The us_zasuulah
     */
    public void setUsZasuulah(String usZasuulah) {
        // The setters only change this object and do nothing to the parsed JSON. They are used
        // when building or adjusting an East by hand.
        this.usZasuulah = usZasuulah;
    }

    /**
     * @return The narMandah
     */
    public String getNarMandah() {
        return narMandah;
    }

    /**
     * @param narMandah The nar_mandah
     */
    public void setNarMandah(String narMandah) {
        this.narMandah = narMandah;
    }

    /**
     * @return The barildlaga
     */
    public String getBarildlaga() {
        return barildlaga;
    }

    /**
     * @param barildlaga The barildlaga
     */
    public void setBarildlaga(String barildlaga) {
        this.barildlaga = barildlaga;
    }

    /**
     * @return The shutenBarildlaga
     */
    public String getShutenBarildlaga() {
        return shutenBarildlaga;
    }

    /**
     * @param shutenBarildlaga The shuten_barildlaga
     */
    public void setShutenBarildlaga(String shutenBarildlaga) {
        this.shutenBarildlaga = shutenBarildlaga;
    }

    /**
     * @return The suudal
     */
    public String getSuudal() {
        return suudal;
    }

    /**
     * @param suudal The suudal
     */
    public void setSuudal(String suudal) {
        this.suudal = suudal;
    }

    /**
     * @return The dashnyam
     */
    public String getDashnyam() {
        return dashnyam;
    }

    /**
     * @param dashnyam The dashnyam
     */
    public void setDashnyam(String dashnyam) {
        this.dashnyam = dashnyam;
    }

    /**
     * @return The baljinnyam
     */
    public String getBaljinnyam() {
        return baljinnyam;
    }

    /**
     * @param baljinnyam The baljinnyam
     */
    public void setBaljinnyam(String baljinnyam) {
        this.baljinnyam = baljinnyam;
    }

    /**
     * @return The modonHohimoi
     */
    public String getModonHohimoi() {
        return modonHohimoi;
    }

    /**
     * @param modonHohimoi The modon_hohimoi
     */
    public void setModonHohimoi(String modonHohimoi) {
        this.modonHohimoi = modonHohimoi;
    }

    /**
     * @return The usZasuulahSain
     */
    public String getUsZasuulahSain() {
        return usZasuulahSain;
    }

    /**
     * @param usZasuulahSain The us_zasuulah_sain
     */
    public void setUsZasuulahSain(String usZasuulahSain) {
        this.usZasuulahSain = usZasuulahSain;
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

    /**
     * Concatenation turns null fields into the text null, so an absent value appears as
     * usZasuulah='null', not as a blank.
     */
    @Override
    public String toString() {
        return "East{" +
                "usZasuulah='" + usZasuulah + '\'' +
                ", narMandah='" + narMandah + '\'' +
                ", barildlaga='" + barildlaga + '\'' +
                ", shutenBarildlaga='" + shutenBarildlaga + '\'' +
                ", suudal='" + suudal + '\'' +
                ", dashnyam='" + dashnyam + '\'' +
                ", baljinnyam='" + baljinnyam + '\'' +
                ", modonHohimoi='" + modonHohimoi + '\'' +
                ", usZasuulahSain='" + usZasuulahSain + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}

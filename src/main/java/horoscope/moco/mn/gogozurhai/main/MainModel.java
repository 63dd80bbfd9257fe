/*
 * Supplies the data behind the main screen: today's date strings and the twelve zodiac entries,
 * rotated so that the user's own sign comes first. getZodiacSignList asks getArrayStartIndex for a
 * rotation offset, which reads the stored birthday from the application's shared preferences and
 * maps it to a position using isWithinRange. getZodiacSignById searches that same rotated list, so
 * every caller sees one consistent order.
 */
package horoscope.moco.mn.gogozurhai.main;

import horoscope.moco.mn.gogozurhai.MyApplication;
import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.main.adapter.data.ZodiacSignData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainModel {

    private static final String TAG = "MainModel";

    /**
     * Created once, when the model is built, and never refreshed, so both date strings give the
     * construction time rather than the time of each call.
     */
    private Calendar calendar = Calendar.getInstance();

    public String getTodayDateString() {
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd");
        return s.format(calendar.getTime());
    }

    public String getTodayMonthString() {
        SimpleDateFormat s = new SimpleDateFormat("yyyyMM");
        return s.format(calendar.getTime());
    }

    /**
     * Builds the twelve entries in fixed order (ids 2 to 13) and rotates them around startIndex.
     * For example, a stored Leo birthday gives startIndex 4, so the result is Leo through Pisces
     * followed by Aries through Cancer. Without a stored birthday the index is 0 and the order
     * stays as built.
     */
    public ArrayList<ZodiacSignData> getZodiacSignList() {
        int startIndex = getArrayStartIndex();
        ArrayList<ZodiacSignData> arrayList = new ArrayList<>();
        arrayList.add(new ZodiacSignData(2,R.drawable.ic_aries,"\u0425\u043e\u043d\u044c", R.drawable.aries_icon,"03.21-04.19"));
        arrayList.add(new ZodiacSignData(3,R.drawable.ic_taurus,"\u04ae\u0445\u044d\u0440",R.drawable.taurus_icon,"04.20-05.20"));
        arrayList.add(new ZodiacSignData(4,R.drawable.ic_gemini,"\u0418\u0445\u044d\u0440",R.drawable.gemini,"05.21-06.21"));
        arrayList.add(new ZodiacSignData(5,R.drawable.ic_cancer,"\u041c\u044d\u043b\u0445\u0438\u0439",R.drawable.cancer_icon,"06.22-07.22"));
        arrayList.add(new ZodiacSignData(6,R.drawable.ic_leo,"\u0410\u0440\u0441\u043b\u0430\u043d",R.drawable.leo_icon,"07.23-08.22"));
        arrayList.add(new ZodiacSignData(7,R.drawable.ic_virgo,"\u041e\u0445\u0438\u043d",R.drawable.virgo_icon,"08.23-09.22"));
        arrayList.add(new ZodiacSignData(8,R.drawable.ic_libra,"\u0416\u0438\u043d\u043b\u04af\u04af\u0440",R.drawable.libra_icon,"09.23-10.22"));
        arrayList.add(new ZodiacSignData(9,R.drawable.ic_scorpion,"\u0425\u0438\u043b\u044d\u043d\u0446",R.drawable.scorpio_icon,"10.23-11.21"));
        arrayList.add(new ZodiacSignData(10,R.drawable.ic_sagittarius,"\u041d\u0443\u043c",R.drawable.sagittarius_icon,"11.22-12.21"));
        arrayList.add(new ZodiacSignData(11,R.drawable.ic_capricorn,"\u041c\u0430\u0442\u0430\u0440",R.drawable.capricorn_icon,"12.22-01.19"));
        arrayList.add(new ZodiacSignData(12,R.drawable.ic_aquarius,"\u0425\u0443\u043c\u0445", R.drawable.aquarius_icon,"01.20-02.18"));
        arrayList.add(new ZodiacSignData(13,R.drawable.ic_pisces,"\u0417\u0430\u0433\u0430\u0441", R.drawable.pisces_icon,"02.19-03.20"));
        // subList returns views into arrayList; both are copied into a fresh list, so the caller
        // gets an independent, full-size list.
        List<ZodiacSignData> firstHalfList = arrayList.subList(startIndex, arrayList.size());
        List<ZodiacSignData> secondHalfList = arrayList.subList(0, startIndex);
        ArrayList<ZodiacSignData> returnlist = new ArrayList<>();
        returnlist.addAll(firstHalfList);
        returnlist.addAll(secondHalfList);
        return returnlist;
    }

    /**
     * Returns the position (0 to 11) of the user's sign in the build order of getZodiacSignList. A
     * missing birthday, one that fails to parse, or one matching no range falls back to 0, the
     * first entry.
     */
    private int getArrayStartIndex() {
        int compareToYear = 2008;
        String birthdayString =  MyApplication.getSharedPreference().getString("birthday_date",null);
        if(birthdayString != null) {
            SimpleDateFormat clientDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            try {
                Date clientDate = clientDateFormat.parse(birthdayString);
                if(clientDate != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(clientDate);
                    int month = cal.get(Calendar.MONTH) + 1;
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    // Moves the birthday's month and day onto 2008 so that it can be compared
                    // against fixed 2008 ranges. 2008 is a leap year, so a 29 February birthday
                    // stays on that day instead of rolling into March. The time of day remains
                    // midnight from the parse, matching the midnight range bounds.
                    cal.set(compareToYear,month - 1, day);
                    Date newDate = cal.getTime();
                    // Each range is inclusive at both ends. For example, 1990.12.25 becomes
                    // 2008.12.25, misses every earlier range, and lands in 12.22–12.31, returning
                    // 9. Capricorn spans the year end, so it is checked as two ranges (12.22–12.31
                    // and 01.01–01.19) that both return 9.
                    if(isWithinRange(clientDateFormat.parse("2008.03.21"), clientDateFormat.parse("2008.04.19"), newDate)) {
                        //Aries
                        return 0;
                    } else if (isWithinRange(clientDateFormat.parse("2008.04.20"), clientDateFormat.parse("2008.05.20"), newDate)) {
                        //Taurus
                        return 1;
                    } else if (isWithinRange(clientDateFormat.parse("2008.05.21"), clientDateFormat.parse("2008.06.21"), newDate)) {
                        //Gemini
                        return 2;
                    } else if (isWithinRange(clientDateFormat.parse("2008.06.22"), clientDateFormat.parse("2008.07.22"), newDate)) {
                        //Cancer
                        return 3;
                    } else if (isWithinRange(clientDateFormat.parse("2008.07.23"), clientDateFormat.parse("2008.08.22"), newDate)) {
                        //Leo
                        return 4;
                    } else if (isWithinRange(clientDateFormat.parse("2008.08.23"), clientDateFormat.parse("2008.09.22"), newDate)) {
                        //Virgo
                        return 5;
                    } else if (isWithinRange(clientDateFormat.parse("2008.09.23"), clientDateFormat.parse("2008.10.22"), newDate)) {
                        //Libra
                        return 6;
                    } else if (isWithinRange(clientDateFormat.parse("2008.10.23"), clientDateFormat.parse("2008.11.21"), newDate)) {
                        //Scorpio
                        return 7;
                    } else if (isWithinRange(clientDateFormat.parse("2008.11.22"), clientDateFormat.parse("2008.12.21"), newDate)) {
                        //Sagittarius
                        return 8;
                    } else if (isWithinRange(clientDateFormat.parse("2008.12.22"), clientDateFormat.parse("2008.12.31"), newDate)) {
                        //Capricorn
                        return 9;
                    } else if (isWithinRange(clientDateFormat.parse("2008.01.01"), clientDateFormat.parse("2008.01.19"), newDate)) {
                        //Capricorn
                        return 9;
                    } else if (isWithinRange(clientDateFormat.parse("2008.01.20"), clientDateFormat.parse("2008.02.18"), newDate)) {
                        //Aquarius
                        return 10;
                    } else if (isWithinRange(clientDateFormat.parse("2008.02.19"), clientDateFormat.parse("2008.03.20"), newDate)) {
                        //Pisces
                        return 11;
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            } catch (ParseException e) {
                // A malformed stored birthday is printed and treated as no birthday, so the list
                // keeps its unrotated order.
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Compares millisecond timestamps, so testDate exactly equal to either bound counts as inside.
     */
    private boolean isWithinRange(Date startDate, Date endDate, Date testDate) {
        return !(testDate.getTime() < startDate.getTime() || testDate.getTime() > endDate.getTime());
    }

    /**
     * Rebuilds the rotated list on each call, and so re-reads the stored birthday. The id is the
     * ZodiacSignData id (2 to 13), not a list position.
     */
    public ZodiacSignData getZodiacSignById(int id) {
        ArrayList<ZodiacSignData> objects = getZodiacSignList();
        for(int i = 0;i < objects.size(); i++) {
            if(objects.get(i).getId() == id) {
                return objects.get(i);
            }
        }
        // An unknown id returns element 0 of the rotated list, which is the user's own sign, or
        // the first built entry when no birthday is stored.
        return objects.get(0);
    }


}

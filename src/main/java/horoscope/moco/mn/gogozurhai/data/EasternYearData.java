/*
 * Builds a fixed list of twelve entries and looks entries up by id. Each entry pairs a display
 * name, an id from 1 to 12 and a drawable resource id. getYearById calls getYearsList on every
 * lookup and scans the new list in order. Any id outside 1 to 12 falls back to the first entry.
 * The entry type is a non-static inner class, so every entry keeps a reference to the
 * EasternYearData that created it.
 */
package horoscope.moco.mn.gogozurhai.data;

import horoscope.moco.mn.gogozurhai.R;

import java.util.ArrayList;

public class EasternYearData {
    public EasternYearData() {
    }

    /**
     * A new list is built on each call, so a caller can change the returned list without affecting
     * later calls. Ids match list position plus one: index 0 holds id 1, and index 11 holds id 12.
     */
    public ArrayList<EasternYearObject> getYearsList() {
        ArrayList<EasternYearObject> yearsList = new ArrayList<>();

        yearsList.add(new EasternYearObject("Хулгана", 1, R.drawable.hulgana));
        yearsList.add(new EasternYearObject("Үхэр", 2, R.drawable.uher));
        yearsList.add(new EasternYearObject("Бар", 3, R.drawable.bar));
        yearsList.add(new EasternYearObject("Туулай", 4, R.drawable.tuulai));
        yearsList.add(new EasternYearObject("Луу", 5, R.drawable.luu));
        yearsList.add(new EasternYearObject("Могой", 6, R.drawable.mogoi));
        yearsList.add(new EasternYearObject("Морь", 7, R.drawable.mori));
        yearsList.add(new EasternYearObject("Хонь", 8, R.drawable.honi));
        yearsList.add(new EasternYearObject("Бич", 9, R.drawable.bich));
        yearsList.add(new EasternYearObject("Тахиа", 10, R.drawable.tahia));
        yearsList.add(new EasternYearObject("Нохой", 11, R.drawable.nohoi));
        yearsList.add(new EasternYearObject("Гахай", 12, R.drawable.gahai));

        return yearsList;
    }

    /**
     * Worked case: yearId 5 matches index 4 and returns "Луу"; yearId 0 or 13 matches nothing and
     * returns the id-1 entry.
     */
    public EasternYearObject getYearById(int yearId) {
        ArrayList<EasternYearObject> yearList = getYearsList();

        for (int i = 0; i < yearList.size(); i++) {
            if (yearList.get(i).getId() == yearId) {
                return yearList.get(i);
            }
        }

        // This fallback means the method never returns null and never throws for a bad id, but a
        // wrong id silently yields "Хулгана".
        return yearList.get(0);
    }

    /**
     * Because the class is not static, an instance can only be created through an enclosing
     * EasternYearData, as getYearsList does with its implicit this.
     */
    public class EasternYearObject {
        String name;
        int id;
        int drawableId;

        public EasternYearObject(String name, int id, int drawableId) {
            this.name = name;
            this.id = id;
            this.drawableId = drawableId;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getDrawableId() {
            return drawableId;
        }
    }
}

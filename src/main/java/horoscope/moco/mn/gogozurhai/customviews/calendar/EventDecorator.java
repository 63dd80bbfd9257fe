/*
 * Chooses which days of a MaterialCalendarView get a span and which span they get, by switching on
 * a CustomCalendar type code. For BILGIIN_TOOLOL every day is decorated with a BilgiinToololSpan
 * built from the map. For other types, only days in the given collection are decorated, with
 * HairDaySpan for US_ZASUULAH and CircleIconSpan for the rest.
 */
package horoscope.moco.mn.gogozurhai.customviews.calendar;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

class EventDecorator implements DayViewDecorator {

    private Collection<CalendarDay> dates;

    private Context context;

    private int type;

    /**
     * Set only by the four-argument constructor and null after the three-argument one; it is
     * passed on only for BILGIIN_TOOLOL.
     */
    private HashMap<String, String> hashMap;

    EventDecorator(Context context, Collection<CalendarDay> dates, int type) {

        this.dates = dates;
        this.context = context;
        this.type = type;
    }

    EventDecorator(Context context, ArrayList<CalendarDay> dates, int type, HashMap<String, String> hashMap) {

        this.dates = dates;
        this.context = context;
        this.type = type;
        this.hashMap = hashMap;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

        boolean d = true;

        switch (type) {

            case CustomCalendar.BILGIIN_TOOLOL:
                // Every day is decorated, and the span itself draws nothing for days without a map
                // entry.
                d = true;
                break;

            default:
                d = dates.contains(day);
                break;
        }

        return d;
    }

    @Override
    public void decorate(DayViewFacade view) {

        switch (type) {

            case CustomCalendar.US_ZASUULAH:
                view.addSpan(new HairDaySpan(context));
                break;

            case CustomCalendar.BILGIIN_TOOLOL:
                view.addSpan(new BilgiinToololSpan(hashMap));
                break;

            default:
                // The type is passed through, so CircleIconSpan picks the icon.
                view.addSpan(new CircleIconSpan(context, type));
        }
    }
}

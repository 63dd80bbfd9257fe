package horoscope.moco.mn.gogozurhai.customviews.calendar;

import android.content.Context;

/**
 * Marks a good day for a haircut with the scissor icon.
 */
class HairDaySpan extends CircleIconSpan {

    HairDaySpan(Context context) {
        super(context, CustomCalendar.US_ZASUULAH);
    }
}

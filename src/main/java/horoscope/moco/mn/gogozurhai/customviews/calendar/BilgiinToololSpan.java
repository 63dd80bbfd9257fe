/*
 * Draws a small blue text label on a calendar day by looking up the day's displayed text in a
 * string map and painting the mapped string when an entry exists.
 */
package horoscope.moco.mn.gogozurhai.customviews.calendar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import java.util.HashMap;

class BilgiinToololSpan implements LineBackgroundSpan {

    private static final String TAG = "BilgiinToololSpan";

    private HashMap<String, String> hashMap;

    BilgiinToololSpan(HashMap<String, String> hashMap) {

        this.hashMap = hashMap;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {

        Paint myPaint = new Paint();
        // Changes the caller's paint rather than the local one, so the day number itself is drawn
        // at size 40.
        p.setTextSize(40);
        myPaint.setTextSize(20);
        myPaint.setColor(Color.rgb(0,174,235));

        // Key is the whole line text; a day with no entry draws nothing.
        String data = hashMap.get(charSequence.toString());

        if(data != null) {
            c.drawText(data, 0 + myPaint.getTextSize(), 0, myPaint);
        }
    }
}

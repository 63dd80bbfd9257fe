/*
 * Draws one icon bitmap above a calendar day's text, with the drawable chosen from the type code
 * given at construction. The type is matched against CustomCalendar constants, and any type that
 * matches no case keeps the scissor drawable. The bitmap is decoded from resources on every
 * drawBackground call.
 */
package horoscope.moco.mn.gogozurhai.customviews.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import horoscope.moco.mn.gogozurhai.R;

public class CircleIconSpan implements LineBackgroundSpan {

    private Context context;

    private int type;

    public CircleIconSpan(Context context, int type) {

        this.context = context;
        this.type = type;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {

        // Fallback kept when the switch below matches no case.
        int drawableID = R.drawable.scissor;

        switch (type) {

            case CustomCalendar.MODON_HOHMOI:
                drawableID = R.drawable.modon;
                break;

            case CustomCalendar.TERSUUD:
                drawableID = R.drawable.tersuud;
                break;

            case CustomCalendar.BALJINNYAM:
                drawableID = R.drawable.baljinnyam;
                break;

            case CustomCalendar.DASHNYAM:
                drawableID = R.drawable.dashnyam;
                break;

            case CustomCalendar.BALJDASH:
                drawableID = R.drawable.baljdash;
                break;
        }

        Bitmap mDot = BitmapFactory.decodeResource(context.getResources(), drawableID);
        // The x position is one bitmap width right of the line centre, and the bitmap's bottom
        // edge sits at top, so the icon is drawn above the text. For example, with left 0, right
        // 100 and a 20px-wide icon, x = 70.
        canvas.drawBitmap(mDot, (left+right)/2 + mDot.getWidth(), top - mDot.getHeight(), paint);
    }
}

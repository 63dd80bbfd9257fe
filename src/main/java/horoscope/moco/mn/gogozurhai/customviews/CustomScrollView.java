/*
 * A ScrollView that, besides scrolling as usual, compares the finger's Y position at press and at
 * release and reports the direction to a ScrollListener. The listener must be set before the first
 * release, because the release branch calls it without a null check.
 */
package horoscope.moco.mn.gogozurhai.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private float mTouchPosition;
    private float mReleasePosition;
    ScrollListener scrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollListener listener){
        scrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchPosition = ev.getY();
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mReleasePosition = ev.getY();
            // Positive when the finger moved up the screen. For example, a press at 500 and a
            // release at 200 give 300 and onScrollDown. Zero, as in a tap, falls to onScrollUp.
            float mScrolledDistance = mTouchPosition-mReleasePosition;

            if(mScrolledDistance>0){
                scrollListener.onScrollDown();
            }else {
                scrollListener.onScrollUp();
            }
        }

        return super.onTouchEvent(ev);
    }

    public interface ScrollListener{
        void onScrollUp();
        void onScrollDown();
    }
}

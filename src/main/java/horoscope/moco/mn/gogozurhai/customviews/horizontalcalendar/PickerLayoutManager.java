/*
 * Lays out picker items that shrink, and by default fade, the further they sit from the middle.
 * Every attached child is rescaled from its current position after each layout pass and each
 * horizontal scroll. When scrolling goes idle, the child nearest the middle is reported as
 * selected and the rest as unselected. The setters' values are read on each pass.
 */
package horoscope.moco.mn.gogozurhai.customviews.horizontalcalendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that scales items down, and optionally fades them, by their distance from
 * the centre, and names the centred item once a scroll stops.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    /**
     * The drop in scale at full distance. With 0.66, the farthest items are drawn at 0.34 of their
     * size.
     */
    private float scaleDownBy = 0.66f;
    /**
     * The fraction of half the width over which that drop is spread.
     */
    private float scaleDownDistance = 0.9f;
    private boolean changeAlpha = true;

    private onScrollStopListener onScrollStopListener;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleDownView();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleDownView();
        return scrolled;
    }

    private void scaleDownView() {
        float mid = getWidth() / 2.0f;
        // Example: a width of 1000 gives mid 500 and unitScaleDownDist 450. A child centred at 275
        // is 225 away, so scale = 1 - 0.66 * 225 / 450 = 0.67. Anything 450 or more away stays at
        // 0.34.
        float unitScaleDownDist = scaleDownDistance * mid;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            // 1 at the centre, falling by scaleDownBy over unitScaleDownDist.
            float scale = 1.0f + (-1 * scaleDownBy) * Math.min(unitScaleDownDist, Math.abs(mid - childMid)) / unitScaleDownDist;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (changeAlpha) {
                // Alpha reuses the scale, so with the defaults the farthest items are 0.34 opaque.
                child.setAlpha(scale);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Runs only when scrolling is idle, a listener is set and a child is attached, so
        // getChildAt(0) below is not null.
        if (state == RecyclerView.SCROLL_STATE_IDLE && onScrollStopListener != null && getChildCount() > 0) {
            int recyclerViewCenterX = getWidth() / 2;
            View selected = getChildAt(0);
            int minDistance = Integer.MAX_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - recyclerViewCenterX);
                // The comparison is strict, so on a tie the earlier child keeps the selection.
                if (distance < minDistance) {
                    minDistance = distance;
                    selected = child;
                }
            }
            // All unSelectedView calls come before the single selectedView call.
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != selected) {
                    onScrollStopListener.unSelectedView(getChildAt(i));
                }
            }
            onScrollStopListener.selectedView(selected);
        }
    }

    public void setScaleDownBy(float scaleDownBy) {
        this.scaleDownBy = scaleDownBy;
    }

    public void setScaleDownDistance(float scaleDownDistance) {
        this.scaleDownDistance = scaleDownDistance;
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }

    public void setOnScrollStopListener(onScrollStopListener onScrollStopListener) {
        this.onScrollStopListener = onScrollStopListener;
    }

    public interface onScrollStopListener {
        void selectedView(View view);

        void unSelectedView(View view);
    }
}

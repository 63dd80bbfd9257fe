/*
 * Stand-in for the CursorWheelLayout library, which no registry here serves, written from what the
 * app calls: the adapter's items sit on a circle; a tap on one selects it, calls
 * onInnerItemUnselected on the item selected before and onInnerItemSelected on it, and tells the
 * OnMenuSelectedListener its position. The first item starts selected: after the first layout that
 * follows setAdapter, the listener hears of it (position 0) as of a tap; later layouts don't repeat it.
 */
package github.hellocsl.cursorwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CursorWheelLayout extends ViewGroup {

    private CycleWheelAdapter adapter;
    private OnMenuSelectedListener onMenuSelectedListener;
    private View selectedView;
    private boolean startSelectionPending;

    public CursorWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CycleWheelAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selectedView = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(this, position);
            item.setOnClickListener(v -> select(v, position));
            addView(item);
            onInnerItemUnselected(item);
        }
        if (getChildCount() > 0) {
            selectedView = getChildAt(0);
            onInnerItemSelected(selectedView);
        }
        startSelectionPending = true;
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        onMenuSelectedListener = listener;
    }

    private void select(View view, int position) {
        if (view != selectedView) {
            onInnerItemUnselected(selectedView);
            selectedView = view;
            onInnerItemSelected(view);
        }
        if (onMenuSelectedListener != null) {
            onMenuSelectedListener.onItemSelected(this, view, position);
        }
    }

    protected void onInnerItemSelected(View view) {
    }

    protected void onInnerItemUnselected(View view) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;
        int itemSize = 0;
        for (int i = 0; i < count; i++) {
            itemSize = Math.max(itemSize, Math.max(getChildAt(i).getMeasuredWidth(), getChildAt(i).getMeasuredHeight()));
        }
        int radius = Math.max(0, Math.min(centerX, centerY) - itemSize / 2);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The first item sits at the top, the rest follow clockwise.
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            int x = centerX + (int) Math.round(radius * Math.cos(angle)) - child.getMeasuredWidth() / 2;
            int y = centerY + (int) Math.round(radius * Math.sin(angle)) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
        if (startSelectionPending && count > 0) {
            startSelectionPending = false;
            // Posted, so that what the listener changes is laid out in a pass of its own.
            post(() -> select(selectedView, 0));
        }
    }

    public interface OnMenuSelectedListener {
        void onItemSelected(CursorWheelLayout parent, View view, int pos);
    }

    public abstract static class CycleWheelAdapter {
        public abstract int getCount();

        public abstract View getView(View parent, int position);

        public abstract Object getItem(int position);
    }
}

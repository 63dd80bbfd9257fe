/*
 * Feeds a cursor wheel layout from a list of year objects, drawing each as an inflated menu item
 * with a name and an icon. getCount treats a null list as empty. getView inflates a fresh view on
 * every call, with no reuse, then sets the text, the icon and the text gravity.
 */
package horoscope.moco.mn.gogozurhai.horoscope.east.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import github.hellocsl.cursorwheel.CursorWheelLayout;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.data.EasternYearData.EasternYearObject;

import java.util.List;

public class EasternYearWheelAdapter extends CursorWheelLayout.CycleWheelAdapter {

    private List<EasternYearObject> mMenuItemDatas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mGravity;

    public EasternYearWheelAdapter(Context context, List<EasternYearObject> data) {
        // Without an explicit gravity, item text is centered.
        this(context, data, Gravity.CENTER);
    }

    public EasternYearWheelAdapter(Context context, List<EasternYearObject> data, int gravity) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mMenuItemDatas = data;
        mGravity = gravity;
    }

    @Override
    public int getCount() {
        // A null list gives a count of zero, so the wheel asks for no items.
        return mMenuItemDatas == null ? 0 : mMenuItemDatas.size();
    }

    @Override
    public View getView(View parent, int position) {
        EasternYearObject data = getItem(position);
        // The item is inflated with no parent, so only the child views' layout params are set
        // here.
        View view = mLayoutInflater.inflate(R.layout.year_wheel_menu_item, null, false);
        TextView textView = view.findViewById(R.id.wheel_menu_item_tv);
        // A fixed 12sp size replaces any text size from the item layout.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(data.getName());

        ImageView imageView = view.findViewById(R.id.wheel_menu_item_iv);
        imageView.setImageResource(data.getDrawableId());

        // Gravity is applied only when the text sits in a FrameLayout; with any other parent,
        // mGravity has no effect.
        if (textView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.gravity = mGravity;
        }
        return view;
    }

    @Override
    public EasternYearObject getItem(int position) {
        return mMenuItemDatas.get(position);
    }
}

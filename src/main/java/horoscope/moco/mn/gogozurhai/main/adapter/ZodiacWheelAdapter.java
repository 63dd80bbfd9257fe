package horoscope.moco.mn.gogozurhai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import github.hellocsl.cursorwheel.CursorWheelLayout;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.main.adapter.data.ZodiacSignData;

import java.util.List;

/**
 * Feeds one wheel item per zodiac sign to the cycle wheel; each item shows the sign's name and
 * image, in the list's order.
 */
public class ZodiacWheelAdapter extends CursorWheelLayout.CycleWheelAdapter {

    private List<ZodiacSignData> mMenuItemDatas;
    private LayoutInflater mLayoutInflater;
    private int mGravity;

    public ZodiacWheelAdapter(Context context, List<ZodiacSignData> data, int gravity) {
        mLayoutInflater = LayoutInflater.from(context);
        mMenuItemDatas = data;
        mGravity = gravity;
    }

    @Override
    public int getCount() {
        return mMenuItemDatas == null ? 0 : mMenuItemDatas.size();
    }

    @Override
    public View getView(View parent, int position) {
        ZodiacSignData data = getItem(position);
        // The wheel item layout is shared with the eastern year wheel.
        View view = mLayoutInflater.inflate(R.layout.year_wheel_menu_item, null, false);
        TextView textView = view.findViewById(R.id.wheel_menu_item_tv);
        textView.setText(data.getZodiacName());

        ImageView imageView = view.findViewById(R.id.wheel_menu_item_iv);
        imageView.setImageResource(data.getImageId());

        ((FrameLayout.LayoutParams) textView.getLayoutParams()).gravity = mGravity;
        return view;
    }

    @Override
    public ZodiacSignData getItem(int position) {
        return mMenuItemDatas.get(position);
    }
}

/*
 * Extends the cursorwheel library's wheel layout. The item under the cursor shows its label and a
 * highlight tint on its icon, and an item leaving the cursor gets the zodiac tint and a hidden
 * label. Both hooks run the library's handling first and skip a null view.
 */
package horoscope.moco.mn.gogozurhai.customviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import github.hellocsl.cursorwheel.CursorWheelLayout;

import horoscope.moco.mn.gogozurhai.R;

public class SimpleCursorWheelLayout extends CursorWheelLayout {

    Context context;
    public SimpleCursorWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onInnerItemSelected(View view) {
        super.onInnerItemSelected(view);
        if(view!=null) {
            view.findViewById(R.id.wheel_menu_item_tv).setVisibility(VISIBLE);
            ImageView imageView = view.findViewById(R.id.wheel_menu_item_iv);
            imageView.setColorFilter(ContextCompat.getColor(context,R.color.selectedColor));
        }
    }

    @Override
    protected void onInnerItemUnselected(View view) {
        super.onInnerItemUnselected(view);
        if(view!=null) {
            ImageView imageView = view.findViewById(R.id.wheel_menu_item_iv);
            imageView.setColorFilter(ContextCompat.getColor(context,R.color.zodiacSignColor));
            // INVISIBLE keeps the label's space, unlike GONE, so the item's layout doesn't shift
            // when the selection moves.
            view.findViewById(R.id.wheel_menu_item_tv).setVisibility(INVISIBLE);
        }
    }
}

/*
 * Inflates a drawer menu row whose label and icon glyph come from XML attributes, and draws the
 * glyph in a bundled icon font. Clicks on the card go to an optional DrawerMenuItemToggle,
 * together with this view's own id. Only the two-argument constructor builds the row; the
 * one-argument constructor leaves every view field null.
 */
package horoscope.moco.mn.gogozurhai.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import horoscope.moco.mn.gogozurhai.R;

public class DrawerMenuItemView extends LinearLayout{

    CardView cardView;
    TextView drawerIcon;
    TextView drawerTextView;
    DrawerMenuItemToggle drawerMenuItemToggle;

    public DrawerMenuItemView(Context context){
        super(context);
    }

    public DrawerMenuItemView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawerMenuItem, 0, 0);

        String itemName = a.getString(R.styleable.DrawerMenuItem_itemName);
        String itemIcon = a.getString(R.styleable.DrawerMenuItem_itemIcon);

        // Both strings are read before recycling, because the TypedArray can't be used afterwards.
        a.recycle();

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.drawer_menu_item, this, true);

        drawerIcon = findViewById(R.id.drawer_item_icon);
        drawerTextView = findViewById(R.id.drawer_item_name);
        // The icon text is a font glyph, so it needs this typeface to show as an icon rather than
        // as plain characters.
        drawerIcon.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf"));
        drawerTextView.setText(itemName);
        drawerIcon.setText(itemIcon);

        cardView = findViewById(R.id.drawer_outside_layer);

        cardView.setOnClickListener(v -> {
            // Any row except the birthday and help rows is marked selected when clicked. Those two
            // rows keep whatever selection state they already had.
            if(getId()!=R.id.other_birthday_menu_item&&getId()!=R.id.other_help_menu_item) {
                setSelected(true);
            }
            if(drawerMenuItemToggle!=null){
                // The flag reported is the card's state, read after the selection step above, and
                // it is sent together with this row's id.
                drawerMenuItemToggle.onDrawerItemToggle(v.isSelected(), getId());
            }
        });
    }

    public interface DrawerMenuItemToggle {
        void onDrawerItemToggle(boolean selected, int id);
    }

    public void setDrawerMenuItemToggle(DrawerMenuItemToggle listener){
        drawerMenuItemToggle = listener;
    }
}

/*
 * A card-style toggle whose text, icon and accent colour come from XML attributes. selectButton
 * and deselectButton swap which of the background and the icon carries the accent, using white for
 * the other. The view keeps no toggle state beyond the card's selected flag, so callers decide
 * when to call each method.
 */
package horoscope.moco.mn.gogozurhai.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import horoscope.moco.mn.gogozurhai.R;

public class ToggleButtonView extends LinearLayout{

    ImageView toggleButtonIcon;
    TextView toggleButtonTextView;
    CardView toggleButtonCardView;
    LinearLayout toggleButtonLinearLayout;

    /**
     * Accent colour from toggleColor, or black when the attribute is absent. It is kept in a field
     * because both select methods reuse it after the TypedArray is recycled.
     */
    int color;

    public ToggleButtonView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButtonStyle, 0, 0);

        String text = a.getString(R.styleable.ToggleButtonStyle_toggleText);
        // Falls back to the libra drawable when toggleIcon is missing.
        int resourceId = a.getResourceId(R.styleable.ToggleButtonStyle_toggleIcon, R.drawable.ic_libra);
        color = a.getColor(R.styleable.ToggleButtonStyle_toggleColor, Color.BLACK);

        a.recycle();

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_toggle_button, this, true);

        toggleButtonCardView = findViewById(R.id.toggleButtonCardView);
        toggleButtonLinearLayout = findViewById(R.id.toggleButtonLinearLayout);
        toggleButtonIcon = findViewById(R.id.toggleButtonIcon);
        toggleButtonTextView = findViewById(R.id.toggleButtonText);

        toggleButtonTextView.setText(text);
        toggleButtonIcon.setImageResource(resourceId);
        // The icon starts tinted with the accent, the same tint deselectButton applies.
        toggleButtonIcon.setColorFilter(color);
    }

    public void selectButton(){
        toggleButtonCardView.setSelected(true);
        toggleButtonLinearLayout.setBackgroundColor(color);
        toggleButtonIcon.setColorFilter(Color.WHITE);
    }

    public void deselectButton(){
        toggleButtonCardView.setSelected(false);
        toggleButtonLinearLayout.setBackgroundColor(Color.WHITE);
        toggleButtonIcon.setColorFilter(color);
    }
}

/*
 * Holds one western horoscope card with a title, a date and body text. They are first filled from
 * XML attributes and can be replaced later through the three setters. The body setter parses its
 * input as HTML, while the title and date are shown as plain text. Selection on this frame is
 * copied onto the inner card.
 */
package horoscope.moco.mn.gogozurhai.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import horoscope.moco.mn.gogozurhai.R;

public class WesternHoroscopeItemView extends FrameLayout{

    TextView titleTextView;
    TextView dateTextView;
    TextView dataTextView;
    CardView cardView;

    public WesternHoroscopeItemView(Context context) {
        // With null attrs every attribute read returns null, so all three labels start empty.
        this(context, null);
    }

    public WesternHoroscopeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WesternHoroscopeItem, 0, 0);

        String title = a.getString(R.styleable.WesternHoroscopeItem_itemTitle);
        String data = a.getString(R.styleable.WesternHoroscopeItem_itemData);
        String date = a.getString(R.styleable.WesternHoroscopeItem_itemDate);

        a.recycle();

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.west_horoscope_item, this, true);

        titleTextView = findViewById(R.id.item_title_tv);
        titleTextView.setText(title);
        dateTextView = findViewById(R.id.item_date_tv);
        dateTextView.setText(date);
        dataTextView = findViewById(R.id.item_data_tv);
        dataTextView.setText(data);
        cardView = findViewById(R.id.western_horoscope_item_cardview);
    }

    public void setTitleText(String title){
        titleTextView.setText(title);
    }

    public void setDataText(String data){
        // From API 24 the overload with flags is used, because older releases only have the
        // one-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dataTextView.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT));}
        else {
            dataTextView.setText(Html.fromHtml(data));
        }
    }

    public void setDateTextView(String date){
        dateTextView.setText(date);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Passes the flag on to the card so that its selected state matches this frame's.
        cardView.setSelected(selected);
    }
}

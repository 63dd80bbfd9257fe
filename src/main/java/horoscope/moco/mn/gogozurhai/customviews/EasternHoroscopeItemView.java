/*
 * Shows one eastern horoscope entry from an East object. setData copies its text fields into the
 * inflated labels and builds a title from a date plus the second sentence of the data text. Only
 * the two-argument constructor exists, so the view is meant to be created from XML.
 */
package horoscope.moco.mn.gogozurhai.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastresponse.East;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EasternHoroscopeItemView extends LinearLayout{

    TextView titleTextView;
    TextView usZasuulahTextView;
    TextView narMandahTextView;
    TextView barildlagaTextView;
    TextView shutenBarildlagaTextView;
    TextView suudalTextView;
    TextView dataTextView;

    public EasternHoroscopeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.east_horoscope_item, this, true);

        titleTextView = findViewById(R.id.item_title_tv);
        usZasuulahTextView = findViewById(R.id.item_us_tv);
        narMandahTextView = findViewById(R.id.item_nar_tv);
        barildlagaTextView = findViewById(R.id.item_barildlaga_tv);
        shutenBarildlagaTextView = findViewById(R.id.item_shuten_barildlaga_tv);
        suudalTextView = findViewById(R.id.item_suudal_tv);
        dataTextView = findViewById(R.id.item_data_tv);
    }

    @SuppressLint("SetTextI18n")
    public void setData(Date _date, East east){
        if(east!=null) {
            usZasuulahTextView.setText(east.getUsZasuulah());
            narMandahTextView.setText(east.getNarMandah());
            barildlagaTextView.setText(east.getBarildlaga());
            shutenBarildlagaTextView.setText(east.getShutenBarildlaga());
            suudalTextView.setText(east.getSuudal());
            dataTextView.setText(east.getData());
            // Splits on a period followed by a space. For example, "Intro. lucky day. more" yields
            // three parts, and data[1] is "lucky day".
            String[] data = east.getData().split("\\. ");
            Calendar c = Calendar.getInstance();
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Calendar months start at 0, so one is added to get 1 to 12.
            int month = c.get(Calendar.MONTH) + 1;
            int year = c.get(Calendar.YEAR);

            if(_date!=null){
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                String fDate = format.format(_date);
                if(data.length>1){
                    String mdate = fDate + "\n" + data[1].toUpperCase();
                    titleTextView.setText(mdate);
                }else{
                    titleTextView.setText("");
                }
            }else if(data.length>1){
                // Month and day are padded to two digits by hand, so 2 March becomes "03" and
                // "02", matching the yyyy.MM.dd pattern used in the branch above.
                titleTextView.setText(year + "." + (month < 10 ? "0" + month : String.valueOf(month)) + "." + (day < 10 ? "0" + day : String.valueOf(day)) + "\n" + data[1].toUpperCase());
            }else{
                titleTextView.setText("");
            }
        }
    }
}

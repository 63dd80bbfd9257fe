/*
 * Callbacks the presenter uses to push results to the screen: a day's reading, a month of calendar
 * data, and clearing calendar marks before a new month loads.
 */
package horoscope.moco.mn.gogozurhai.horoscope.east;

import horoscope.moco.mn.gogozurhai.data.networkresponse.eastmonthresponse.Horoscope;
import horoscope.moco.mn.gogozurhai.data.networkresponse.eastresponse.EasternHoroscopeResponse;

import java.util.Date;
import java.util.List;

public interface EasternHoroscopeView {
    void showData(Date date, EasternHoroscopeResponse response);

    void populateCalendarData(Date date, List<Horoscope> response);

    void removeDecorators();
}

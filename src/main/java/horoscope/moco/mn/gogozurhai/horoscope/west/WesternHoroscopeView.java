/*
 * Callback through which the presenter hands a fetched forecast to its screen.
 */
package horoscope.moco.mn.gogozurhai.horoscope.west;

import horoscope.moco.mn.gogozurhai.data.networkresponse.westresponse.WesternHoroscopeResponse;

interface WesternHoroscopeView {

  void showData(WesternHoroscopeResponse response);
}

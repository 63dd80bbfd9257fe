/*
 * Holds one menu title in a public field, stored as given, null included.
 */
package horoscope.moco.mn.gogozurhai.main.adapter.data;

public class MenuItemData {
    public String mTitle;
    public MenuItemData(String title) {
        mTitle = title;
    }
}

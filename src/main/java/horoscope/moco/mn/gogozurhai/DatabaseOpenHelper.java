/*
 * Through SQLiteAssetHelper, opens the prebuilt horoscope_db.sqlite shipped in the app's assets,
 * at schema version 1.
 */
package horoscope.moco.mn.gogozurhai;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "horoscope_db.sqlite";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}

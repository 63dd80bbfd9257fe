/*
 * Reads horoscope texts from a bundled SQLite database through one shared instance. A caller gets
 * the instance with getInstance, calls open before any reader and calls close when done. Every
 * reader runs a SELECT, walks the cursor from the first row to past the last, and builds one
 * object per row from fixed column indexes. Western readers all go through query with a type_id,
 * and the eastern readers each read a whole table. Because of SELECT *, the column indexes depend
 * on each table's column order.
 */
package horoscope.moco.mn.gogozurhai;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternBelgeTemdegObject;
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternHairDurlalObject;
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternJilBaOrdObject;
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternJiliinUnguObject;
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternNuhurlulObject;
import horoscope.moco.mn.gogozurhai.data.databaseobjects.EasternYurunhiiShinjObject;
import horoscope.moco.mn.gogozurhai.data.databaseobjects.WesternOtherHoroscopeObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    /**
     * Created once in the constructor; it opens the database only when open is called.
     */
    private SQLiteOpenHelper openHelper;
    /**
     * Stays null until open runs, so any reader called before open fails on this field.
     */
    private SQLiteDatabase database;
    private static DatabaseAccess instance;


    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DabaseAccess
     */
    public static DatabaseAccess getInstance(Context context){
        // Lazy creation with no locking. The context from the first call is kept inside the
        // helper, and contexts passed on later calls are ignored.
        if (instance == null){
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * open the database connection.
     */
    public void open() {
        // Each call replaces the reference with the helper's writable database.
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * close the database connection.
     */
    public void close(){
        // Lets close be called even if open never ran.
        if (database != null){
            this.database.close();
        }
    }

    /**
     * read the western descriptions of the given type from the database.
     *
     * @param id the type_id to select
     * @param extra an additional SQL condition appended to the query, or null
     * @return a List of descriptions
     */
    public List<WesternOtherHoroscopeObject> query(String id, String extra) {
        // Turns null into an empty string, so the word "null" is not appended to the SQL.
        if(extra == null)
            extra = "";

        List<WesternOtherHoroscopeObject> list = new ArrayList<>();
        // Both parts are spliced in as text, so extra must begin with a space. For example, id
        // "1007" with " AND type == 'Бусад'" gives "... WHERE type_id == 1007 AND type ==
        // 'Бусад'".
        Cursor cursor = database.rawQuery("SELECT * FROM west_desc WHERE type_id == "+id+extra, null);

        // On an empty result, isAfterLast is already true, so the loop is skipped and an empty
        // list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            // Column 1 holds the text and column 5 the zodiac id; the other columns are not read.
            String desc = cursor.getString(1);
            int zodiacID = cursor.getInt(5);

            WesternOtherHoroscopeObject object = new WesternOtherHoroscopeObject(desc, zodiacID);

            list.add(object);

            cursor.moveToNext();
        }
        // The cursor is closed before returning; the built objects hold their own values, not the
        // cursor.
        cursor.close();
        return list;
    }



    //баруун зан байдлын остроскоп унших
    public List<WesternOtherHoroscopeObject> getZanBaidalList(){
        // Passes only a type_id. The wrappers below differ only in the id they pass.
        return query("1022", null);
    }


    //баруун Амжилт бүтээлийн тухай остроскоп унших
    public List<WesternOtherHoroscopeObject> getAmjiltButeelList(){
        return query("1009", null);
    }


    //баруун Ажил хэрэг остроскоп унших
    public List<WesternOtherHoroscopeObject> getAjilHeregList(){
        return query("1023", null);
    }

    //баруун Хайр дурлал, гэр бул остроскоп унших
    public List<WesternOtherHoroscopeObject> getHairDurlalGerBulList(){
        return query("1024", null);
    }

    //баруун Эрэгтэй хүний тухай остроскоп унших
    public List<WesternOtherHoroscopeObject> getEregteiList(){
        return query("1025", null);
    }

    //баруун Эмэгтэй хүний тухай остроскоп унших
    public List<WesternOtherHoroscopeObject> getEmegteiList(){
        return query("1026", null);
    }

    //баруун Ордны зохицол остроскоп унших
    public List<WesternOtherHoroscopeObject> getOrdniZohitsolList(){
        return query("1011", null);
    }

    //баруун Mah bod остроскоп унших
    public List<WesternOtherHoroscopeObject> getMahBodList(){
        return query("1028", null);
    }


    //баруун Eruul mend остроскоп унших
    public List<WesternOtherHoroscopeObject> getEruulMendList(){
        // The only reader that narrows its rows with an extra condition on the type column.
        return query("1007", " AND type == 'Бусад'");

    }





    //зүүн jil_tailbar ерөнхий шинж унших
    public List<EasternYurunhiiShinjObject> getEasternYurunhiiShinj(){

        List<EasternYurunhiiShinjObject> list = new ArrayList<>();
        // Reads every row. Column 1 becomes the id and column 2 the text; column 0 is skipped.
        Cursor cursor = database.rawQuery("SELECT * FROM jil_tailbar", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int id = cursor.getInt(1);
            String yurunhiiShiinj = cursor.getString(2);


            EasternYurunhiiShinjObject object = new EasternYurunhiiShinjObject(id, yurunhiiShiinj);

            list.add(object);

            cursor.moveToNext();
        }

        cursor.close();
        return list;
    }


    //зүүн jil_ord унших
    public List<EasternJilBaOrdObject> getJilBaOrd(){

        List<EasternJilBaOrdObject> list = new ArrayList<>();
        // Each row pairs two ids from columns 1 and 2 with the text in column 3.
        Cursor cursor = database.rawQuery("SELECT * FROM jil_ord", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int jil_id = cursor.getInt(1);
            int ord_id = cursor.getInt(2);
            String tailbar = cursor.getString(3);

            EasternJilBaOrdObject easternJilBaOrdObject = new EasternJilBaOrdObject(jil_id, ord_id, tailbar);

            list.add(easternJilBaOrdObject);

            cursor.moveToNext();
        }

        cursor.close();
        return list;
    }

    //зүүн jil_hair_durlal унших
    public List<EasternHairDurlalObject> getHairDurlal(){

        List<EasternHairDurlalObject> list = new ArrayList<>();
        // Same shape as the table above: two ids from columns 1 and 2 plus the text in column 3.
        Cursor cursor = database.rawQuery("SELECT * FROM jil_hair_durlal", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int jil_id = cursor.getInt(1);
            int second_jil_id = cursor.getInt(2);
            String desc = cursor.getString(3);


            EasternHairDurlalObject object = new EasternHairDurlalObject(jil_id, second_jil_id, desc);

            list.add(object);

            cursor.moveToNext();
        }

        cursor.close();
        return list;
    }


    //зүүн jil_belge_temdeg унших
    public List<EasternBelgeTemdegObject> getBelgeTemdeg(){

        List<EasternBelgeTemdegObject> list = new ArrayList<>();
        // Reads columns 1 and 2 as ids and column 3 as the text.
        Cursor cursor = database.rawQuery("SELECT * FROM jil_belge_temdeg", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int jil_id = cursor.getInt(1);
            int jilten_id = cursor.getInt(2);
            String desc = cursor.getString(3);


            EasternBelgeTemdegObject object = new EasternBelgeTemdegObject(jil_id, jilten_id, desc);

            list.add(object);

            cursor.moveToNext();
        }

        cursor.close();
        return list;
    }


    //зүүн jil_nuhurlul унших
    public List<EasternNuhurlulObject> getNuhurulul(){

        List<EasternNuhurlulObject> list = new ArrayList<>();
        // Reads columns 1 and 2 as ids and column 3 as the text.
        Cursor cursor = database.rawQuery("SELECT * FROM jil_nuhurlul", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int jil_id = cursor.getInt(1);
            int second_id = cursor.getInt(2);
            String desc_text = cursor.getString(3);


            EasternNuhurlulObject object = new EasternNuhurlulObject(jil_id, second_id, desc_text);

            list.add(object);

            cursor.moveToNext();
        }

        cursor.close();
        return list;
    }


    //зүүн jil jiliin_ungu унших
    public List<EasternJiliinUnguObject> getJiliinUngu(){

        List<EasternJiliinUnguObject> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM jiliin_ungu", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            int jil_id = cursor.getInt(1);
            // Column 2 is skipped; the text comes from column 3.
            String desc_text = cursor.getString(3);


            EasternJiliinUnguObject object = new EasternJiliinUnguObject(jil_id, desc_text);

            list.add(object);

            cursor.moveToNext();
        }

        cursor.close();
        return list;
    }






}

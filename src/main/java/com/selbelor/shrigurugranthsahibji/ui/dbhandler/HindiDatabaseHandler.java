/*
 * Keeps rows of a four-column table (serial number, message text, sang number, question type) in
 * an SQLite file inside an sggs folder under the app's external files directory. The constructor
 * builds that path with getOnlyStorageDir and casts the Context to Activity, so it must be given
 * an Activity. Each table method opens the database through the helper, runs one insert, update,
 * delete, count or select, and closes it before returning, so no connection is kept between calls.
 * Reads map each cursor row to a HindiData by column position. The static CreateOpenDb path
 * instead reads an MmitDb file from the default database folder.
 */
package com.selbelor.shrigurugranthsahibji.ui.dbhandler;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * SQLite helper for the table named in HindiQueryUrls, stored under the app's external files directory
 * rather than the default database folder.
 */
public class HindiDatabaseHandler extends SQLiteOpenHelper {
    /**
     * Holds the Context given to the constructor; IsPackageCertified assigns it during
     * construction.
     */
    Context mContext = null;

    /**
     * The name, factory and version arguments are ignored: the helper always gets the external
     * path plus DATABASE_NAME, no cursor factory, and version 1. For example, the file becomes
     * <external files dir>/sggs/sggs_hindi_db. External storage must be available, because
     * getExternalFilesDir(null) returns null otherwise and the path call throws.
     */
    public HindiDatabaseHandler(Context context, String name, SQLiteDatabase.CursorFactory factory,
                            int version) {
        super(context, getOnlyStorageDir((Activity) context, "nothing") + "/" + HindiQueryUrls.DATABASE_NAME, null, 1);
        // Logs the same full database path under the "dbtrace" tag.
        Log.w("dbtrace", getOnlyStorageDir((Activity) context, "nothing") + "/" + HindiQueryUrls.DATABASE_NAME);
        if (!IsPackageCertified(context))
            System.exit(0);
    }

    /**
     * Stores the context and returns true, so the constructor's System.exit branch is not taken.
     */
    boolean IsPackageCertified(Context context) {
        mContext = context;
        return true;
    }

    /**
     * albumName is not used. The method creates <external files dir>/sggs if needed and returns
     * its path. mkdirs returns false when the folder already exists, and its result is never
     * checked, so the path is returned whether or not creation succeeded.
     */
    public static String getOnlyStorageDir(Activity context, String albumName) {

        File file = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/sggs/");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file.getPath();
    }


    /**
     * Same folder logic as getOnlyStorageDir, but returns the File rather than its path string.
     */
    public static File getOnlyStorageDirGetFile(Activity context, String albumName) {

        File file = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/sggs/");
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file;
    }


    /**
     * Opens or creates a private MmitDb file in the app's default database folder, not the
     * external file used by this helper. Because onCreate is not involved here, the table must
     * already exist in that file. The static ReadDbItem it calls closes db before returning.
     */
    public static HindiData CreateOpenDb(int SerialNo, Context context) {
        File databaseFileLocation = context.getDatabasePath("MmitDb");
        Log.w("dbtrace", databaseFileLocation.getAbsolutePath());
        SQLiteDatabase db = context.openOrCreateDatabase(databaseFileLocation.getAbsolutePath(), Context.MODE_PRIVATE, null);
        return ReadDbItem(SerialNo, db);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs once, only when the database file is first created; the schema comes from
        // HindiQueryUrls.CREATE_TABLE.
        sqLiteDatabase.execSQL(HindiQueryUrls.CREATE_TABLE);
    }

    /**
     * Does nothing. Because the constructor always passes version 1, an existing file keeps the
     * schema it was created with.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    /**
     * context is not used. name goes to sggsmsg, type to sgg_sang_number and position to
     * questiontype. SNo is assigned by AUTOINCREMENT, and the returned value is the new row id, or
     * -1 if SQLiteDatabase.insert fails.
     */
    public long insertItem1(Activity context, String name, int type, int position) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sggsmsg", name);
        values.put("sgg_sang_number", type);
        values.put("questiontype", position);
        long mLastInsertId = db.insert(HindiQueryUrls.TABLE_NAME, null, values);
        db.close();
        return mLastInsertId;
    }


    /**
     * Overwrites all three data columns of the row whose SNo equals id. If no row matches, nothing
     * changes, and the affected-row count from update is discarded.
     */
    public void updateRecord(Activity context, String name, int type, int position, int id) {
        SQLiteDatabase db = getWritableDatabase();
        // First prepare data to update
        ContentValues values = new ContentValues();
        values.put("sggsmsg", name);
        values.put("sgg_sang_number", type);
        values.put("questiontype", position);
        // Update the row with the given serial number
        db.update(HindiQueryUrls.TABLE_NAME, values, "SNo = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * Does the same update as updateRecord, column for column.
     */
    public void updateRecord1(Activity context, String name, int type, int position, int id) {
        SQLiteDatabase db = getWritableDatabase();
        // First prepare data to update
        ContentValues values = new ContentValues();
        values.put("sggsmsg", name);
        values.put("sgg_sang_number", type);
        values.put("questiontype", position);
        // Update the row with the given serial number
        db.update(HindiQueryUrls.TABLE_NAME, values, "SNo = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * Deletes the row whose SNo equals songInfo. The int is concatenated directly into the SQL
     * text, for example "... WHERE SNo = 12".
     */
    public void DeleteRecord(int songInfo) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + HindiQueryUrls.TABLE_NAME + " WHERE SNo = " + songInfo);
        db.close(); // Closing database connection
    }

    /**
     * Removes every row. With AUTOINCREMENT, later inserts keep counting up from the highest SNo
     * ever used instead of restarting at 1.
     */
    public void DeleteAllRecord() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + HindiQueryUrls.TABLE_NAME);
        db.close(); // Closing database connection
    }

    /**
     * Scans every row and returns true at the first one whose sggsmsg equals songInfo, ignoring
     * case through toLowerCase. For example, a stored "Japji" matches "JAPJI". Cursor and database
     * are closed on both the match and no-match paths.
     */
    public boolean IsRecordExist(String songInfo) {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        HindiData dd;
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        // On an empty table moveToFirst returns false, the loop is skipped, and the method returns
        // false.
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {

                dd = new HindiData();
                dd.mSerialNo = cursor.getInt(0);
                dd.mTruthOrDare = cursor.getString(1);
                // The integer columns are read as strings and parsed, so a NULL value in them
                // makes parseInt throw NumberFormatException.
                dd.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                dd.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));


                Dds.add(dd);

                // The cursor advances before the comparison, but the comparison uses dd, which
                // already holds the row just read.
                cursor.moveToNext();
                if (dd.mTruthOrDare.toLowerCase().equals(songInfo.toLowerCase())) {
                    cursor.close();
                    db.close(); // Closing database connection
                    return true;
                }

            }

        }
        cursor.close();
        db.close(); // Closing database connection
        return false;
    }

    /**
     * Returns every row as HindiData objects in an Object[]; the result is empty when the table has no
     * rows. The columns are read by position and assume the CREATE_TABLE order SNo, sggsmsg,
     * sgg_sang_number, questiontype.
     */
    public Object[] ReadData() {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        HindiData dd;
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {

                dd = new HindiData();
                dd.mSerialNo = cursor.getInt(0);
                dd.mTruthOrDare = cursor.getString(1);
                dd.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                dd.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));


                Dds.add(dd);

                cursor.moveToNext();

            }

        }
        cursor.close();
        db.close(); // Closing database connection
        return Dds.toArray();
    }

    /**
     * The first argument filters questiontype and the second filters sgg_sang_number. For example,
     * ReadData(2, 5) returns rows with questiontype 2 and sgg_sang_number 5, or an empty array if
     * none match.
     */
    public Object[] ReadData(int quention_ID, int sang_number) {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        HindiData dd;
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME + " WHERE sgg_sang_number=" + sang_number + " AND questiontype=" + quention_ID;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {

                dd = new HindiData();
                dd.mSerialNo = cursor.getInt(0);
                dd.mTruthOrDare = cursor.getString(1);
                dd.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                dd.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));


                Dds.add(dd);

                cursor.moveToNext();

            }

        }
        cursor.close();
        db.close(); // Closing database connection
        return Dds.toArray();
    }

    /**
     * Returns the row with the given SNo, or null if none exists. SNo is the primary key, so the
     * loop runs at most once.
     */
    public HindiData ReadDbItem(int SerialNo) {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        HindiData dd = null;
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME + " WHERE SNo=" + SerialNo;
        SQLiteDatabase db = null;
        // If opening fails, the exception is only logged. db then stays null, and the rawQuery
        // below throws NullPointerException.
        try {
            db = getReadableDatabase();
        } catch (Exception ex) {
            Log.w("dbtrace", ex.getMessage());
        }
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {

                dd = new HindiData();
                dd.mSerialNo = cursor.getInt(0);
                dd.mTruthOrDare = cursor.getString(1);
                dd.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                dd.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));


                Dds.add(dd);

                cursor.moveToNext();

            }

        }
        cursor.close();
        db.close(); // Closing database connection

        return dd;
    }

    /**
     * Works like the instance ReadDbItem, but on a database the caller opened. It closes that
     * database, so the caller cannot use db again after this call.
     */
    public static HindiData ReadDbItem(int SerialNo, SQLiteDatabase db) {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        HindiData dd = null;
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME + " WHERE SNo=" + SerialNo;
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {

                dd = new HindiData();
                dd.mSerialNo = cursor.getInt(0);
                dd.mTruthOrDare = cursor.getString(1);
                dd.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                dd.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));


                Dds.add(dd);

                cursor.moveToNext();

            }

        }
        cursor.close();
        db.close(); // Closing database connection

        return dd;
    }

    /**
     * Uses the same filter and column mapping as ReadData(int, int), but returns the list itself
     * rather than an Object[].
     */
    public ArrayList<HindiData> ReadDataArrayList(int quention_ID, int sang_number) {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        HindiData dd;
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME + " WHERE sgg_sang_number=" + sang_number + " AND questiontype=" + quention_ID;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {

                dd = new HindiData();
                dd.mSerialNo = cursor.getInt(0);
                dd.mTruthOrDare = cursor.getString(1);
                dd.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                dd.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));


                Dds.add(dd);

                cursor.moveToNext();

            }

        }
        cursor.close();
        db.close(); // Closing database connection
        return Dds;
    }

    /**
     * Filters on questiontype only, so rows with every sgg_sang_number are returned. The list is
     * empty when nothing matches.
     */
    public ArrayList<HindiData> ReadDataArrayList(int quention_ID) {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        HindiData dd;
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME + " WHERE questiontype=" + quention_ID;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {

                dd = new HindiData();
                dd.mSerialNo = cursor.getInt(0);
                dd.mTruthOrDare = cursor.getString(1);
                dd.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                dd.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));


                Dds.add(dd);

                cursor.moveToNext();

            }

        }
        cursor.close();
        db.close(); // Closing database connection
        return Dds;
    }

    public void showData(Activity context) {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        db.close(); // Closing database connection

    }

    /**
     * Counts all rows by running SELECT * and reading the cursor's getCount; an empty table gives
     * 0.
     */
    public int GetCount() {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        int count = cursor.getCount();
        db.close(); // Closing database connection
        return count;
    }

    /**
     * Counts only the rows whose questiontype equals questionType.
     */
    public int GetCount(int questionType) {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME + " WHERE questiontype=" + questionType;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        int count = cursor.getCount();
        db.close(); // Closing database connection
        return count;
    }

    /**
     * Both conditions must hold. For example, GetCount(2, 5) counts rows with questiontype 2 and
     * sgg_sang_number 5.
     */
    public int GetCount(int questionType, int sang_number) {
        ArrayList<HindiData> Dds = new ArrayList<HindiData>();
        String selectQuery = "SELECT  * FROM " + HindiQueryUrls.TABLE_NAME + " WHERE questiontype=" + questionType + " AND sgg_sang_number=" + sang_number;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        int count = cursor.getCount();
        db.close(); // Closing database connection
        return count;
    }

}

/*
 * Reads and writes one SQLite table, MmitLoveCalcTable, whose rows pair an SNo key with a message
 * text, a sang number and a question type. Instance methods go through SQLiteOpenHelper to a file
 * in the app's storage directory, while CreateOpenDb and the static ReadDbItem open a separate
 * MmitDb file in the app database directory. Each query or update method gets the database, runs
 * one statement and closes the database before returning. Readers copy rows into Data objects by
 * column position, and the single-row readers then rework the message text through
 * CodeHandler.GetCode and a few fixed string replacements.
 */
package com.selbelor.shrigurugranthsahibji.ui.dbhandler;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selbelor.shrigurugranthsahibji.ui.utility.CodeHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;

import java.io.File;
import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

    Context mContext = null;

    /**
     * The name, factory and version arguments are ignored, so every instance opens the same file
     * whatever the caller passes.
     */
    public DatabaseHandler(Context context, String name,
                           SQLiteDatabase.CursorFactory factory, int version) {
        // The path is the storage directory from MmitUtilityHandler plus "/sggs_db", with version
        // 1; the cast means the context must be an Activity, or a ClassCastException is thrown.
        super(context,MmitUtilityHandler.getOnlyStorageDir((Activity) context,"nothing")+"/sggs_db", null,1);
        Log.w("bhavesh",MmitUtilityHandler.getOnlyStorageDir((Activity) context,"nothing")+"/sggs_db");
        if(!IsPackageCertified(context)){
            System.exit(0);
        }
    }
    // Stores the context; always reports the package as certified.
    boolean IsPackageCertified(Context mcontext){
        mContext = mcontext;

        return true;
    }

    /**
     * Does not use the helper's sggs_db file: it opens MmitDb by absolute path and hands it to the
     * static ReadDbItem. For example, CreateOpenDb(5, ctx) returns the processed row with SNo 5,
     * or null if there is none.
     */
    public static Data CreateOpenDb(int serialno,Context context){
        File database_file_path = context.getDatabasePath("MmitDb");

        Log.w("bhavesh",database_file_path.getAbsolutePath());

        // If MmitDb does not exist, this creates an empty file; nothing here creates the table, so
        // the query then throws SQLiteException.
        SQLiteDatabase database=context.openOrCreateDatabase(database_file_path.getAbsolutePath(), Context.MODE_PRIVATE, null);


        return ReadDbItem(serialno,database);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(QueryUrls.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * SNo is not supplied, so its value comes from the table definition. The result is the new
     * row's ID, or -1 if SQLite rejects the insert.
     */
    public long insertItem1(Activity context, String data, int sngnumber, int typeofques){
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("sggsmsg", data);
        values.put("sgg_sang_number", sngnumber);
        values.put("questiontype", typeofques);

        // Inserting Row
        long id = db.insert("MmitLoveCalcTable", null, values);
        db.close();

        return id;
    }

    /**
     * Overwrites all three value columns of each row whose SNo equals serialno, with serialno
     * bound as a parameter; if no row matches, nothing changes. updateRecord1 below runs the same
     * update.
     */
    public void updateRecord(Activity context, String data, int sngnumber, int typeofques, int serialno){
        String strFilter = "SNo = ?";
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        args.put("sggsmsg", data);
        args.put("sgg_sang_number", sngnumber);
        args.put("questiontype", typeofques);
        db.update("MmitLoveCalcTable", args, strFilter, new String[]{String.valueOf(serialno)});
        db.close();
    }
    public void updateRecord1(Activity context, String data, int sngnumber, int typeofques, int serialno){
        String strFilter = "SNo = ?";
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        args.put("sggsmsg", data);
        args.put("sgg_sang_number", sngnumber);
        args.put("questiontype", typeofques);
        db.update("MmitLoveCalcTable", args, strFilter, new String[]{String.valueOf(serialno)});
        db.close();
    }
    /**
     * Removes the rows whose SNo equals serialno; a serial number with no row deletes nothing and
     * raises no error.
     */
    public void DeleteRecord(int serialno ){
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM MmitLoveCalcTable WHERE SNo = "+serialno);
        db.close();
    }
    /**
     * Removes every row but keeps the table and its schema, so later inserts work without calling
     * onCreate again.
     */
    public void DeleteAllRecord(){
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM MmitLoveCalcTable");
        db.close();
    }
    // Compares each stored row with the given message, ignoring case.
    public boolean IsRecordExist(String msgg){
        ArrayList<Data> QuestionList = new ArrayList<Data>();

        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM MmitLoveCalcTable";

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        // An empty table returns false.
        if (cursor.moveToFirst()) {

            // The cursor advances before the comparison, but the comparison uses the row already
            // copied into itemdata, so each row is checked once.
            for (int i=0;i<cursor.getCount();i++)
            {
                Data itemdata = new Data();
                itemdata.mSerialNo = cursor.getInt(0);
                itemdata.mTruthOrDare = cursor.getString(1);
                // As in every reader here, columns 2 and 3 are parsed from text, so a non-numeric
                // value throws NumberFormatException.
                itemdata.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                itemdata.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));
                QuestionList.add(itemdata);
                cursor.moveToNext();

                // Example: a stored "Abc" and msgg "aBC" both lower to "abc", so the method closes
                // early and returns true.
                if(itemdata.mTruthOrDare.toLowerCase().equals(msgg.toLowerCase())){
                    cursor.close();
                    db.close();
                    return  true;
                }
            }
        }

        cursor.close();
        db.close();

        return  false;
    }
    /**
     * Elements are Data and must be cast back.
     */
    public Object[] ReadData(){
        ArrayList<Data> QuestionList = new ArrayList<Data>();

        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM MmitLoveCalcTable";

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {

            for (int i=0;i<cursor.getCount();i++)
            {
                Data itemdata = new Data();
                itemdata.mSerialNo = cursor.getInt(0);
                itemdata.mTruthOrDare = cursor.getString(1);
                itemdata.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                itemdata.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));
                QuestionList.add(itemdata);
                cursor.moveToNext();
            }

        }

        cursor.close();
        db.close();

        return  QuestionList.toArray();
    }
    /**
     * Example: ReadData(2, 5) returns the rows with sgg_sang_number 5 and questiontype 2. The type
     * argument comes first even though the query names the sang number first.
     */
    public Object[] ReadData(int type, int sgg_sang_number){
        ArrayList<Data> QuestionList = new ArrayList<Data>();

        String query = "SELECT  * FROM MmitLoveCalcTable WHERE sgg_sang_number="+sgg_sang_number+" AND questiontype="+type;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {

            for (int i=0;i<cursor.getCount();i++)
            {
                Data itemdata = new Data();
                itemdata.mSerialNo = cursor.getInt(0);
                itemdata.mTruthOrDare = cursor.getString(1);
                itemdata.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                itemdata.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));
                QuestionList.add(itemdata);
                cursor.moveToNext();
            }

        }

        cursor.close();
        db.close();

        return  QuestionList.toArray();
    }

    /**
     * Exactly one row is expected; with duplicates the last one wins, and with none it returns
     * null.
     */
    public Data ReadDbItem(int serialno){
        ArrayList<Data> QuestionList = new ArrayList<Data>();
        Data itemdata = null;
        String query = "SELECT  * FROM MmitLoveCalcTable WHERE SNo="+serialno;

        SQLiteDatabase db = null;
        // A failure to open is logged and not rethrown.
        try {
            db = this.getReadableDatabase();
        }catch (Exception e){
            Log.w("bhavesh",e.getMessage());
        }
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();

        if (cursor.moveToFirst()) {

            for (int i=0;i<cursor.getCount();i++)
            {
                itemdata = new Data();
                itemdata.mSerialNo = cursor.getInt(0);
                itemdata.mTruthOrDare = cursor.getString(1);
                itemdata.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                itemdata.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));
                QuestionList.add(itemdata);
                cursor.moveToNext();
            }

        }

        cursor.close();
        db.close();
        // A missing row returns null before any text processing, so the steps below only run on a
        // row that was found.
        if(itemdata == null){
            return null;
        }
        // GetCode receives the stored text and the serial number. Every replacement below works on
        // its result, so it must run first.
        itemdata.mTruthOrDare = CodeHandler.GetCode(itemdata.mTruthOrDare,serialno);
        // For these three serial numbers only, a <br> is put before each font tag whose face is
        // WebAkharThick.
        if(serialno == 708 || serialno == 1041 || serialno == 718){
            itemdata.mTruthOrDare = itemdata.mTruthOrDare.replace("<font face=\"WebAkharThick\"","<br><font face=\"WebAkharThick\"");
        }
        // Only the exact forms "</FONT>" and "<FONT>" are lowered; an upper-case tag with
        // attributes, such as "<FONT face=...>", is left as it is.
        itemdata.mTruthOrDare = itemdata.mTruthOrDare.replace("</FONT>","</font>").replace("<FONT>","<font>");
        // Deletes each occurrence of this stylesheet URL text and keeps the text around it.
        itemdata.mTruthOrDare = itemdata.mTruthOrDare.replace("https://cdnjs.cloudflare.com/ajax/libs/font-awesome/4.7.0/css/font-awesome.min.css","");
        // Each U+FFFD replacement character becomes U+00B5, the micro sign.
        itemdata.mTruthOrDare = itemdata.mTruthOrDare.replace("\ufffd","\u00b5");
        return  itemdata;
    }

    /**
     * Closes the given database, so the caller cannot use it afterwards; it returns null when no
     * row matches.
     */
    public static Data ReadDbItem(int serialno,SQLiteDatabase db){
        ArrayList<Data> QuestionList = new ArrayList<Data>();
        Data itemdata = null;
        String query = "SELECT  * FROM MmitLoveCalcTable WHERE SNo="+serialno;

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();

        if (cursor.moveToFirst()) {

            for (int i=0;i<cursor.getCount();i++)
            {
                itemdata = new Data();
                itemdata.mSerialNo = cursor.getInt(0);
                itemdata.mTruthOrDare = cursor.getString(1);
                itemdata.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                itemdata.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));
                QuestionList.add(itemdata);
                cursor.moveToNext();
            }

        }

        cursor.close();
        db.close();
        if(itemdata == null){
            return null;
        }
        // Same text steps as the instance ReadDbItem, so a change to the processing has to be made
        // in both methods to keep their results equal.
        itemdata.mTruthOrDare = CodeHandler.GetCode(itemdata.mTruthOrDare,serialno);
        if(serialno == 708 || serialno == 1041 || serialno == 718){
            itemdata.mTruthOrDare = itemdata.mTruthOrDare.replace("<font face=\"WebAkharThick\"","<br><font face=\"WebAkharThick\"");
        }
        itemdata.mTruthOrDare = itemdata.mTruthOrDare.replace("</FONT>","</font>").replace("<FONT>","<font>");
        itemdata.mTruthOrDare = itemdata.mTruthOrDare.replace("https://cdnjs.cloudflare.com/ajax/libs/font-awesome/4.7.0/css/font-awesome.min.css","");
        itemdata.mTruthOrDare = itemdata.mTruthOrDare.replace("\ufffd","\u00b5");
        return  itemdata;
    }
    /**
     * Same filter and row mapping as ReadData(type, sgg_sang_number), but it returns a typed list,
     * so callers need no cast.
     */
    public ArrayList<Data> ReadDataArrayList(int type, int sgg_sang_number){
        ArrayList<Data> QuestionList = new ArrayList<Data>();

        String query = "SELECT  * FROM MmitLoveCalcTable WHERE sgg_sang_number="+sgg_sang_number+" AND questiontype="+type;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {

            for (int i=0;i<cursor.getCount();i++)
            {
                Data itemdata = new Data();
                itemdata.mSerialNo = cursor.getInt(0);
                itemdata.mTruthOrDare = cursor.getString(1);
                itemdata.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                itemdata.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));
                QuestionList.add(itemdata);
                cursor.moveToNext();
            }

        }

        cursor.close();
        db.close();

        return  QuestionList;
    }

    /**
     * Filters on questiontype only; a type with no rows gives an empty list.
     */
    public ArrayList<Data> ReadDataArrayList(int type){
        ArrayList<Data> QuestionList = new ArrayList<Data>();

        String query = "SELECT  * FROM MmitLoveCalcTable WHERE questiontype="+type;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        if (cursor.moveToFirst()) {

            for (int i=0;i<cursor.getCount();i++)
            {
                Data itemdata = new Data();
                itemdata.mSerialNo = cursor.getInt(0);
                itemdata.mTruthOrDare = cursor.getString(1);
                itemdata.msgg_sang_number = Integer.parseInt(cursor.getString(2));
                itemdata.mTypeOfQuestions = Integer.parseInt(cursor.getString(3));
                QuestionList.add(itemdata);
                cursor.moveToNext();
            }

        }

        cursor.close();
        db.close();

        return  QuestionList;
    }
    
    /**
     * Runs a full-table query, moves to the first row and closes the database; it reads no row
     * values and returns nothing.
     */
    public void showData(Activity context){
        ArrayList<Data> QuestionList = new ArrayList<Data>();

        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM MmitLoveCalcTable";

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();

        db.close();
    }
    /**
     * The count is the row count of the cursor for a full-table query, so an empty table gives 0.
     */
    public int GetCount(){


        ArrayList<Data> QuestionList = new ArrayList<Data>();

        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM MmitLoveCalcTable";

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();

        int count = cursor.getCount();

        db.close();


        return  count;

    }
    /**
     * Example: with three rows of questiontype 2, GetCount(2) returns 3.
     */
    public int GetCount(int typeofques){


        ArrayList<Data> QuestionList = new ArrayList<Data>();

        String query = "SELECT  * FROM MmitLoveCalcTable WHERE questiontype="+typeofques;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();

        int count = cursor.getCount();

        db.close();


        return  count;

    }
    /**
     * Narrows the count by sang number as well: if one of those three rows has sgg_sang_number 7,
     * GetCount(2, 7) returns 1.
     */
    public int GetCount(int typeofques,int sngnum){


        ArrayList<Data> QuestionList = new ArrayList<Data>();

        String query = "SELECT  * FROM MmitLoveCalcTable WHERE questiontype="+typeofques+" AND " + "sgg_sang_number="+sngnum;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();

        int count = cursor.getCount();

        db.close();


        return  count;

    }

}

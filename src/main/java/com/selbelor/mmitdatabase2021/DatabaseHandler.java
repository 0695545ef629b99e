/*
 * Stores text rows, each with a flag and a type, in one SQLite table whose name and schema come
 * from QueryUrls. It offers insert, update, delete, existence checks, reads into Data objects and
 * counts. Every method opens the writable database, does one piece of work and closes it again, so
 * no connection is kept between calls. Each reader copies a row into Data by column index, in the
 * order CREATE_TABLE declares: 0 is SNo, 1 the text, 2 the flag and 3 the type. The constructor
 * ends the process unless IsPackageCertified accepts the package name.
 */
package com.selbelor.mmitdatabase2021;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Used for the toast in contains1; it is the context given to the constructor, not the
     * application context.
     */
    Context mContext;

    /**
     * True only when the application's package name contains ".selbelor." or ".mmitpuzzles.".
     */
    boolean IsPackageCertified(Context a_Context) {
        Context lContext = a_Context;
        return (lContext.getApplicationContext().getPackageName().contains(".selbelor.") ||
                lContext.getApplicationContext().getPackageName().contains(".mmitpuzzles."));
    }

    /**
     * The name, factory and version arguments are not passed on: the helper always uses
     * QueryUrls.DATABASE_NAME, the default cursor factory and version 1. The package check runs
     * after super, which does not open the database yet. System.exit(0) ends the whole process,
     * not just the caller.
     */
    public DatabaseHandler(Context a_Context, String DatabaseName, SQLiteDatabase.CursorFactory factory, int
            version) {
        super(a_Context, QueryUrls.DATABASE_NAME, null, 1);
        mContext = a_Context;
        boolean lResult = IsPackageCertified(a_Context);
        if (!lResult) System.exit(0);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, on the first getWritableDatabase
        // call.
        db.execSQL(QueryUrls.CREATE_TABLE);
    }

    /**
     * Called only when a version above the stored one is passed to super. With the version fixed
     * at 1 it does not run, so changes to CREATE_TABLE reach new installs only.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int version_old, int current_version) {

    }

    /**
     * Adds one row; SNo is assigned by AUTOINCREMENT and is not returned. No duplicate check is
     * made here, so callers that want unique text test first with IsRecordExist or
     * CheckIsDataAlreadyInDBorNot.
     */
    public void insertItem1(Activity a_Context, String lTruthOrDare, int lIsTruthOrDare, int lTypeOfQuestions) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Truthordares", lTruthOrDare);
        values.put("Istruthordare", lIsTruthOrDare);
        values.put("questiontype", lTypeOfQuestions);
        db.insert(QueryUrls.TABLE_NAME, null, values);
        db.close();

    }

    /**
     * Overwrites all three columns of the row whose SNo matches, binding the key as a parameter;
     * if no row has that SNo, nothing changes. updateRecord1 does the same.
     */
    public void updateRecord(Activity a_Context, String lTruthOrDare, int lIsTruthOrDare, int lTypeOfQuestions, int SNo) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Truthordares", lTruthOrDare);
        values.put("Istruthordare", lIsTruthOrDare);
        values.put("questiontype", lTypeOfQuestions);
        db.update(QueryUrls.TABLE_NAME, values, "SNo = ?", new String[]{String.valueOf(SNo)});
        db.close();

    }

    public void updateRecord1(Activity a_Context, String lTruthOrDare, int lIsTruthOrDare, int lTypeOfQuestions, int SNo) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Truthordares", lTruthOrDare);
        values.put("Istruthordare", lIsTruthOrDare);
        values.put("questiontype", lTypeOfQuestions);
        db.update(QueryUrls.TABLE_NAME, values, "SNo = ?", new String[]{String.valueOf(SNo)});
        db.close();

    }

    /**
     * The key is an int, so only a number is placed in the SQL. Because SNo uses AUTOINCREMENT, a
     * deleted serial is never handed out again.
     */
    public void DeleteRecord(int a_Serial) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + QueryUrls.TABLE_NAME + " WHERE SNo = " + a_Serial);
        db.close();
    }

    /**
     * Empties the table but keeps it. The AUTOINCREMENT counter is kept as well, so after rows 1
     * to 5 are deleted the next insert still gets SNo 6.
     */
    public void DeleteAllRecord() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM " + QueryUrls.TABLE_NAME);
        db.close();
    }

    /**
     * Exact match through a bound parameter, so under SQLite's default comparison "Hello" does not
     * find "hello", unlike the lowercase checks below. A null argument becomes the text "null"
     * through String.valueOf.
     */
    public boolean CheckIsDataAlreadyInDBorNot(String fieldValue) {
        SQLiteDatabase sqldb = getWritableDatabase();
        String Query = "Select * from " + QueryUrls.TABLE_NAME + " where Truthordares = ?";
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(fieldValue)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

      /**
       * Compares each row in turn, without case, and shows a toast with the row count each time it
       * is called.
       */
      public boolean contains1(String d) {
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + QueryUrls.TABLE_NAME;

        Cursor cursor = db.rawQuery(selectQuery, null);
          cursor.moveToFirst();

          // every row is compared, in turn
          if (cursor.moveToFirst()) {
              int k = cursor.getCount();
              Toast.makeText(mContext,k+"",Toast.LENGTH_SHORT).show();
              while(!cursor.isAfterLast())
              {
                  Data a_Data = new Data();
                  a_Data.mSerialNo=cursor.getInt(0);
                  a_Data.mTruthOrDare=cursor.getString(1);

                  // The two integer columns are read as strings and parsed, as in every reader
                  // here, so a NULL or non-numeric value in them throws NumberFormatException.
                  a_Data.mIsTruthOrDare=Integer.parseInt(cursor.getString(2));
                  a_Data.mTypeOfQuestions=Integer.parseInt(cursor.getString(3));
                  // Moving on before the compare is fine because the row is already copied into
                  // a_Data; the loop ends once the cursor passes the last row. For example, stored
                  // "Dare Me" matches d = "dare me". On a non-empty table, d must not be null or
                  // toLowerCase throws.
                  cursor.moveToNext();

                  Log.w("Guru Ji "+a_Data.mTruthOrDare,d.toLowerCase());
                  if(a_Data.mTruthOrDare.toLowerCase().equals(d.toLowerCase()))
                  {
                      cursor.close();
                      db.close();
                      return true;
                  }
              }
          }
          cursor.close();
          db.close();
          return false;
    }

    /**
     * Same case-insensitive check of each row as contains1, without the toast or the log.
     */
    public boolean IsRecordExist(String d) {
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + QueryUrls.TABLE_NAME;

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        // every row is compared, in turn
        if (cursor.moveToFirst()) {
            int k = cursor.getCount();
            while(!cursor.isAfterLast())
            {
                Data a_Data = new Data();
                a_Data.mSerialNo=cursor.getInt(0);
                a_Data.mTruthOrDare=cursor.getString(1);

                a_Data.mIsTruthOrDare=Integer.parseInt(cursor.getString(2));
                a_Data.mTypeOfQuestions=Integer.parseInt(cursor.getString(3));
                cursor.moveToNext();
                // Returns on the first match after closing the cursor and the database; an empty
                // table skips the loop and returns false.
                if(a_Data.mTruthOrDare.toLowerCase().equals(d.toLowerCase()))
                {
                    cursor.close();
                    db.close();
                    return true;
                }
            }
        }
        cursor.close();
        db.close();
        return false;
    }

    /**
     * Returns all rows as an Object[] of Data in the order SQLite yields them, since there is no
     * ORDER BY; callers cast each element. An empty table gives an empty array.
     */
    public Object[] ReadData()
    {
        ArrayList<Data> lDataList = new ArrayList<Data>();
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + QueryUrls.TABLE_NAME;

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++)
            {
                Data a_Data = new Data();
                a_Data.mSerialNo=cursor.getInt(0);
                a_Data.mTruthOrDare=cursor.getString(1);

                a_Data.mIsTruthOrDare=Integer.parseInt(cursor.getString(2));
                a_Data.mTypeOfQuestions=Integer.parseInt(cursor.getString(3));
                lDataList.add(a_Data);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return lDataList.toArray();
    }

    /**
     * Keeps rows that match both the flag and the type. Both are ints, so only numbers enter the
     * SQL; the arguments come type first, then flag.
     */
    public Object[] ReadData(int a_Type,int a_IsTruthOrDare)
    {
        ArrayList<Data> lDataList = new ArrayList<Data>();
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + QueryUrls.TABLE_NAME +" WHERE "
                +"Istruthordare"+"="+a_IsTruthOrDare+" AND "+"questiontype"+"="+a_Type;

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++)
            {
                Data a_Data = new Data();
                a_Data.mSerialNo=cursor.getInt(0);
                a_Data.mTruthOrDare=cursor.getString(1);

                a_Data.mIsTruthOrDare=Integer.parseInt(cursor.getString(2));
                a_Data.mTypeOfQuestions=Integer.parseInt(cursor.getString(3));
                lDataList.add(a_Data);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return lDataList.toArray();
    }

    /**
     * Same rows as ReadData() but as a typed list, so no cast is needed.
     */
    public ArrayList<Data> ReadDataArrayList()
    {
        ArrayList<Data> lDataArrayList = new ArrayList<Data>();
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + QueryUrls.TABLE_NAME;

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++)
            {
                Data a_Data = new Data();
                a_Data.mSerialNo=cursor.getInt(0);
                a_Data.mTruthOrDare=cursor.getString(1);

                a_Data.mIsTruthOrDare=Integer.parseInt(cursor.getString(2));
                a_Data.mTypeOfQuestions=Integer.parseInt(cursor.getString(3));
                lDataArrayList.add(a_Data);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return lDataArrayList;
    }

    public ArrayList<Data> ReadDataArrayList(int a_Type,int a_IsTruthOrDare)
    {
        ArrayList<Data> lDataArrayList = new ArrayList<Data>();
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + QueryUrls.TABLE_NAME +" WHERE "
                +"Istruthordare"+"="+a_IsTruthOrDare+" AND "+"questiontype"+"="+a_Type;

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++)
            {
                Data a_Data = new Data();
                a_Data.mSerialNo=cursor.getInt(0);
                a_Data.mTruthOrDare=cursor.getString(1);

                a_Data.mIsTruthOrDare=Integer.parseInt(cursor.getString(2));
                a_Data.mTypeOfQuestions=Integer.parseInt(cursor.getString(3));
                lDataArrayList.add(a_Data);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return lDataArrayList;
    }


    /**
     * Filters on question type alone, whatever the flag.
     */
    public ArrayList<Data> ReadDataArrayList(int a_Type)
    {
        ArrayList<Data> lDataArrayList = new ArrayList<Data>();
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + QueryUrls.TABLE_NAME +" WHERE "
                +"questiontype"+"="+a_Type;

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++)
            {
                Data a_Data = new Data();
                a_Data.mSerialNo=cursor.getInt(0);
                a_Data.mTruthOrDare=cursor.getString(1);

                a_Data.mIsTruthOrDare=Integer.parseInt(cursor.getString(2));
                a_Data.mTypeOfQuestions=Integer.parseInt(cursor.getString(3));
                lDataArrayList.add(a_Data);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return lDataArrayList;
    }

    public void showData(Activity a_Context) {

        SQLiteDatabase db = this.getWritableDatabase();

        ArrayList<String> contacts = new ArrayList<String>();
        String selectQuery = "SELECT  * FROM " + QueryUrls.TABLE_NAME;

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        cursor.close();
        db.close();
    }

    /**
     * Counts by running a full query and taking the cursor's row count; an empty table gives 0.
     */
    public int GetCount()
    {
        ArrayList<Data> lDataList = new ArrayList<Data>();
          SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + QueryUrls.TABLE_NAME;

        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        int k = cursor.getCount();
        cursor.close();
        db.close();
        return k;
    }

    public int GetCount(int a_Type)
    {
        ArrayList<Data> lDataList = new ArrayList<Data>();
        String lQuery="SELECT  * FROM " + QueryUrls.TABLE_NAME+" WHERE questiontype="+a_Type;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(lQuery, null);
        cursor.moveToFirst();

        int k = cursor.getCount();
        cursor.close();
        db.close();
        return k;
    }

    /**
     * Takes type then flag, like ReadDataArrayList(int, int), so for the same arguments it equals
     * that list's size.
     */
    public int GetCount(int a_Type,int a_IsTruthOrDare)
    {
        ArrayList<Data> lDataList = new ArrayList<Data>();
        String lQuery="SELECT  * FROM " + QueryUrls.TABLE_NAME+" WHERE questiontype="+a_Type+" AND Istruthordare="+a_IsTruthOrDare;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(lQuery, null);
        cursor.moveToFirst();

        int k = cursor.getCount();
        cursor.close();
        db.close();
        return k;
    }
}

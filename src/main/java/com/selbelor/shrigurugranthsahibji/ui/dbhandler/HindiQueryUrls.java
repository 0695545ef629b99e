package com.selbelor.shrigurugranthsahibji.ui.dbhandler;

/**
 * Schema constants HindiDatabaseHandler uses for the file name, table and create statement.
 */
public class HindiQueryUrls {
    // DB stuff
    public final static String DATABASE_NAME = "sggs_hindi_db";
    public static final String TABLE_NAME = "sggs_table";
    /**
     * This is static but not final, so ResetUrl replaces it for every onCreate that runs
     * afterwards.
     */
    public static String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (SNo INTEGER PRIMARY KEY AUTOINCREMENT,sggsmsg VARCHAR,sgg_sang_number INTEGER,questiontype INTEGER)";
    /**
     * Ends with "SNo=", so appending serial 7 gives "DELETE FROM sggs_table WHERE SNo=7".
     */
    public static String DELETE_FROM_TABLE = "DELETE FROM " + TABLE_NAME + " WHERE SNo=";

    /**
     * After this runs, a newly created table has no sgg_sang_number column, and the inserts and
     * queries in HindiDatabaseHandler that use it would fail.
     */
    public void ResetUrl() {
        CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (SNo INTEGER PRIMARY KEY AUTOINCREMENT,sggsmsg VARCHAR,Istruthordare INTEGER,questiontype INTEGER)";
        DELETE_FROM_TABLE = "DELETE FROM " + TABLE_NAME + " WHERE SNo=";
    }
}

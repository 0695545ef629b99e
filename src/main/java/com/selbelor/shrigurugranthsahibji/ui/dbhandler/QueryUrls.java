/*
 * Holds a fixed file and table name for an sggs_db database, plus a create statement and delete
 * prefix kept in mutable static fields.
 */
package com.selbelor.shrigurugranthsahibji.ui.dbhandler;

/**
 * Schema constants for the "sggs_db" database; HindiDatabaseHandler uses HindiQueryUrls instead.
 */
public class QueryUrls {
    // DB stuff
    public final static String DATABASE_NAME = "sggs_db";
    public static final String TABLE_NAME = "MmitLoveCalcTable";
    public static String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (SNo INTEGER PRIMARY KEY AUTOINCREMENT,sggsmsg VARCHAR,sgg_sang_number INTEGER,questiontype INTEGER)";
    /**
     * The prefix ends in "SNo=", so callers append a serial number, such as "...WHERE SNo=7".
     */
    public static String DELETE_FROM_TABLE = "DELETE FROM " + TABLE_NAME + " WHERE SNo=";

    /**
     * An instance method that rewrites static fields shared by every caller; the new create
     * statement uses Istruthordare as its third column.
     */
    public void ResetUrl() {
        CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (SNo INTEGER PRIMARY KEY AUTOINCREMENT,sggsmsg VARCHAR,Istruthordare INTEGER,questiontype INTEGER)";
        DELETE_FROM_TABLE = "DELETE FROM " + TABLE_NAME + " WHERE SNo=";
    }
}

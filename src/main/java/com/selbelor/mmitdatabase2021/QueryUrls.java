/*
 * Names the database and table and holds the SQL text that DatabaseHandler uses. The columns, in
 * order, are the AUTOINCREMENT key SNo, the text, the flag and the type, and the readers rely on
 * that order by index.
 */
package com.selbelor.mmitdatabase2021;

public class QueryUrls
{
    public static final String DATABASE_NAME = "MmmitDb1";
    public static final String TABLE_NAME = "MmmitDbTable1";
    public static String CREATE_TABLE="CREATE TABLE "+TABLE_NAME+" (SNo INTEGER PRIMARY KEY AUTOINCREMENT," +
            "Truthordares VARCHAR," +
            "Istruthordare INTEGER," +
            "questiontype INTEGER" +
            ")";
    public static String DELETE_FROM_TABLE="DELETE FROM "+TABLE_NAME+" WHERE SNo=";

    /**
     * Rebuilds both non-final strings from the constants.
     */
    public static void ResetUrl()
    {
        CREATE_TABLE="CREATE TABLE "+TABLE_NAME+" (SNo INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Truthordares VARCHAR," +
                "Istruthordare INTEGER," +
                "questiontype INTEGER" +
                ")";
        DELETE_FROM_TABLE="DELETE FROM "+TABLE_NAME+" WHERE SNo=";
    }
}

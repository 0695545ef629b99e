package com.selbelor.shrigurugranthsahibji.ui.utility;

/**
 * All members are static, and the class keeps no state.
 */
public class CodeHandler {

    /**
     * The text in the shipped database is stored plain, so it is returned as given; serial is the
     * record's serial number.
     */
    public static String GetCode(String text, int serial) {
        return text;
    }
}

/*
 * Has the same four public fields, defaults and getters as Data, but as a separate type it cannot
 * be passed where a Data is expected.
 */
package com.selbelor.shrigurugranthsahibji.ui.dbhandler;

public class HindiData {

    public String mTruthOrDare = "";
    public int mTypeOfQuestions = 1;
    public int msgg_sang_number = 1;
    public int mSerialNo = 0;

    public String GetData(){
        return mTruthOrDare;
    }
    public int GetType(){
        return mTypeOfQuestions;
    }
    public int sgg_sang_number(){
        return msgg_sang_number;
    }
    public int GetSerialNo(){
        return mSerialNo;
    }

}

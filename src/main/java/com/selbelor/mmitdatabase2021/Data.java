/*
 * Holds one stored row's serial, text, flag and type; the defaults are empty text, 1 for the flag
 * and the type, and serial 0.
 */
package com.selbelor.mmitdatabase2021;

public class Data
{
    public String mTruthOrDare="";
    public int mTypeOfQuestions=1,mIsTruthOrDare=1,mSerialNo=0;
    public String GetData()
    {
        return mTruthOrDare;
    }
    public int GetType()
    {
        return mTypeOfQuestions;
    }
    public int IsTruthOrDare()
    {
        return mIsTruthOrDare;
    }
    public int GetSerialNo()
    {
        return mSerialNo;
    }
}

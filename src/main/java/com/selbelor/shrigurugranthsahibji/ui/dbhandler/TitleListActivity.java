/*
 * Declares an empty class in this package, with no members.
 */
package com.selbelor.shrigurugranthsahibji.ui.dbhandler;

public class TitleListActivity {
}

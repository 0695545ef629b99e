/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.selbelor.mmitdatabase2021;

public class TitleListActivity {
}

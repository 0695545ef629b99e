package com.selbelor.mmitdatabase2021;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.selbelor.mmitdatabase2021";
  public static final String BUILD_TYPE = "debug";
}

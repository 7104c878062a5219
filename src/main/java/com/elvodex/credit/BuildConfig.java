package com.elvodex.credit;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sybetro.jmstore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "elvodex_release";
  public static final int VERSION_CODE = 113;
  public static final String VERSION_NAME = "1.1.0";
}

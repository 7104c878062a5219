package com.elvodex.middlemodule;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elvodex.middlemodule";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String COLLECT_URL = "https://collect.platform.example/";
  public static final String CMS_SERVICE_URL = "https://cms-service-v1.platform.example/";
  public static final String BUSINESS_URL = "https://business.platform.example/";
  public static final String SENSORS_URL = "https://sc.platform.example/sa?project=demo";
  public static final String BUSINESS_PARTNER_URL = "https://business.partner.example/";
  public static final String BIGDATA_URL = "https://bigdata.platform.example/";
  public static final String EXTRA_CONFIG = "YOUR_CONFIG_KEY";
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}

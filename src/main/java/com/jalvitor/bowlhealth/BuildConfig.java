package com.jalvitor.bowlhealth;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jalvitor.bowlhealth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 271;
  public static final String VERSION_NAME = "2.7.1";
  public static final String BaseUrl = "http://con.server.example:8088";
  public static final String BaseUrl2 = "http://api.server.example:8810";
  public static final String BaseUrl8 = "http://health.server.example:8081";
  public static final String RCAPPKEY = "YOUR_RONGCLOUD_APP_KEY";
  public static final String KEFUID = "YOUR_KEFU_ID";
}

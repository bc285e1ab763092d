package com.lorreria.stsq;

/**
 * 自动生成的辅助类
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.lorreria.stsq";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tencent";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.8";
  public static final String SERVER_BASE_URL = "http://203.0.113.10:8080/";
  public static final String ARTICLE_BASE_URL = "http://203.0.113.10/";
  public static final String UPDATE_BASE_URL = "http://203.0.113.10/";
}

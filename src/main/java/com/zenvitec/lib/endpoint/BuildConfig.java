package com.zenvitec.lib.endpoint;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.lib.endpoint";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://api.service.example/benefit";
  public static final String AUTH_URL = "https://api.service.example/benefit";
  public static final String OFFERWALL_URL = "https://api.service.example/benefit/offerwall";
  public static final String BOOSTER_API_URL = "https://api.service.example/booster";
  public static final String LOTTERY_URL = "https://api.service.example/benefit";
  public static final String INQUIRY_URL = "https://api.service.example/benefit/offerwall/inquiry";
  public static final int VERSION_CODE = 52102;
  public static final String VERSION_NAME = "5.21.1";
}

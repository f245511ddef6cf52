package com.zenvitec.mediation.five;

/** Build constants of the five mediation module; SdkIntegrationChecker looks for this class. */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.mediation.five";
}

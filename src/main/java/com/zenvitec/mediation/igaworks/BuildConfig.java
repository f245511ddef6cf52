package com.zenvitec.mediation.igaworks;

/** Build constants of the igaworks mediation module; SdkIntegrationChecker looks for this class. */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.mediation.igaworks";
}

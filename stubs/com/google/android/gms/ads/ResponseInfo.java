package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's response info (play-services-ads is not served). */
public final class ResponseInfo {
}

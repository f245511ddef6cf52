package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's paid-event listener (play-services-ads is not served). */
public interface OnPaidEventListener {
}

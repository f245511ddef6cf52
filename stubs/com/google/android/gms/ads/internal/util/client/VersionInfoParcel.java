// Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's version; c is the client jar version.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public int c;
}

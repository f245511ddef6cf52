// Stand-in for the Google Mobile Ads SDK (not served by any registry): an ad's configuration; d is the SDK's version parcel.
package com.google.android.gms.internal.ads;

public final class cn {
    public Object d;
}

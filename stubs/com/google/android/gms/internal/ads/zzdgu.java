// Stand-in for the Google Mobile Ads SDK (not served by any registry): the failure of showing an ad.
package com.google.android.gms.internal.ads;

public final class zzdgu extends Exception {
    public zzdgu(Throwable cause) {
        super(cause);
    }
}

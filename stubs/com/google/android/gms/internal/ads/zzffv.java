// Stand-in for the Google Mobile Ads SDK (not served by any registry): a failure of a mediation adapter call.
package com.google.android.gms.internal.ads;

public final class zzffv extends Exception {
    public zzffv(Throwable cause) {
        super(cause);
    }
}

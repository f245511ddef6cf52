// Stand-in for the Google Mobile Ads SDK (not served by any registry): an ad error: code, message, domain, and its parcel form.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zze;

public class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public zze toParcel() {
        return new zze(code, message, domain);
    }
}

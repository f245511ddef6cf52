// Stand-in for the Google Mobile Ads SDK (not served by any registry): a loaded ad and the adapter it came from.
package com.google.android.gms.internal.ads;

public final class Nm {
    public Object b;
}

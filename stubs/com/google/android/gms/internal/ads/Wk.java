// Stand-in for the Google Mobile Ads SDK (not served by any registry): a loaded ad's state; n marks it used.
package com.google.android.gms.internal.ads;

public final class Wk {
    public boolean n;
}

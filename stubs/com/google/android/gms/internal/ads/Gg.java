// Stand-in for the Google Mobile Ads SDK (not served by any registry): what an interstitial is shown with (passed along only).
package com.google.android.gms.internal.ads;

public final class Gg {
}

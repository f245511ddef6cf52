// Stand-in for the Google Mobile Ads SDK (not served by any registry): the track selector's parameters (passed along only).
package com.google.android.gms.internal.ads;

public final class MG {
}

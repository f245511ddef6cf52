// Stand-in for the Google Mobile Ads SDK (not served by any registry): the base of mediation adapters (named in logs only).
package com.google.android.gms.ads.mediation;

public abstract class Adapter {
}

package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads SDK's AdMob adapter (not served by any registry): only its
 * class is used, as the key of its request extras.
 */
public final class AdMobAdapter {
}

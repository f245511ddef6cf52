// Stand-in for the Google Mobile Ads SDK (not served by any registry): told when a mediation ad failed to load.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    void onFailure(AdError error);
}

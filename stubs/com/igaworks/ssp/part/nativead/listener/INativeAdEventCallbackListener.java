// Stand-in for the AdPopcorn SSP ad-network SDK (com.igaworks.ssp; not served by any registry): ads
// "load" on the main thread into plain views with placeholder content.
package com.igaworks.ssp.part.nativead.listener;

import com.igaworks.ssp.SSPErrorCode;

public interface INativeAdEventCallbackListener {
    void onNativeAdLoadSuccess();

    void onNativeAdLoadFailed(SSPErrorCode errorCode);

    void onImpression();

    void onClicked();

    default void onAdHidden() {
    }
}

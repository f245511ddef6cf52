// Stand-in for the AdPopcorn SSP ad-network SDK (com.igaworks.ssp; not served by any registry): the
// event listener of the SDK's GalroFen build, which the app's native views set.
package com.igaworks.ssp.part.nativead.listener;

public interface NativeAdEventCallbackListener {
    void onLeaveApplication();

    void onAdClicked();

    void onAdRequestCompleted(String reqEventId, String response);

    void onAdRequestFailed(String reqEventId, String response);

    void onAdImpressionError(int errCode, String errMsg);
}

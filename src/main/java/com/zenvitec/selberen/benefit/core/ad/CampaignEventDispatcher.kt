package com.zenvitec.selberen.benefit.core.ad

import com.zenvitec.lib.BuzzLog
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoader
import io.reactivex.schedulers.Schedulers

/** Sends an ad's impression URLs and click beacons in the background; a failure is only logged. */
class CampaignEventDispatcher {
    fun requestImpression(url: String) = request(url)

    fun requestClickBeacon(url: String) = request(url)

    private fun request(url: String) {
        NativeAdLoader.api().track(url).subscribeOn(Schedulers.io())
            .subscribe({ }, { BuzzLog.w(TAG, "tracking failed: $url", it) })
    }

    companion object {
        private const val TAG = "CampaignEventDispatcher"
    }
}

package com.zenvitec.selberen.benefit.presentation.common

import android.content.Context
import com.zenvitec.selberen.benefit.core.ad.CampaignEventDispatcher
import com.zenvitec.selberen.benefit.presentation.Launcher

/** What a screen does with the ad it shows: here, sending the ad's click beacons. */
class CampaignInteractor(
    private val context: Context,
    private val campaignEventDispatcher: CampaignEventDispatcher,
    private val launcher: Launcher,
) {
    fun callClickBeacons(clickBeacons: List<String>) {
        clickBeacons.forEach { campaignEventDispatcher.requestClickBeacon(it) }
    }
}

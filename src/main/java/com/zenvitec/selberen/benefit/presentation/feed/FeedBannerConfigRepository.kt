package com.zenvitec.selberen.benefit.presentation.feed

import android.content.Context

/** Keeps the feed's bridge banner placement id (null when the bridge banner is off). */
class FeedBannerConfigRepository(context: Context) {
    private val preferences = context.getSharedPreferences("zenvitec_feed_banner_config", Context.MODE_PRIVATE)

    fun setBannerPlacementId(placementId: String?) {
        preferences.edit().putString(KEY_BANNER_PLACEMENT_ID, placementId).apply()
    }

    private companion object {
        const val KEY_BANNER_PLACEMENT_ID = "banner_placement_id"
    }
}

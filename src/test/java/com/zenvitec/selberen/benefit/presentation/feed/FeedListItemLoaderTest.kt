/*
 * Checks that FeedItemLoaderManager's loader for a feed unit appends pages and keeps a separate
 * list for each filter. Each call to load fetches a filter's items and then reads back that
 * filter's cached list as native ad ids. Any item that is not a NativeAdHolder would fail the
 * cast.
 */
package com.zenvitec.selberen.benefit.presentation.feed

import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.selberen.benefit.core.unit.UnitManager
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRequestData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class FeedListItemLoaderTest {
    @Test
    fun pagesAppendAndAFilterAsksForItsRevenueTypes() {
        val server = StandInServer.start()
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        val loader = FeedItemLoaderManager(UnitManager()).getFeedListItemLoader(FeedConfig.Builder("standin-feed-unit").build())
        // This request data sets no revenue types, while the clicks data below asks only for
        // "cpc".
        val all = FeedRequestData(null, null, null, false, RequestTarget.V3_ADS, arrayOf(AdnetworkCampaignType.ZENVITEC_AD), null)
        val clicks = FeedRequestData(arrayOf("cpc"), null, null, false, RequestTarget.V3_ADS, arrayOf(AdnetworkCampaignType.ZENVITEC_AD), null)
        // One tab, "ads", holds two filters: index 0 is all and index 1 is clicks.
        val config = FeedRemoteConfig(true, listOf(FeedRemoteConfig.Tab("ads", listOf("all" to all, "clicks" to clicks))))
        fun load(filterIndex: Int, refresh: Boolean): List<Long> {
            loader.fetchItemList(config, filterIndex, refresh).blockingGet()
            return loader.getCachedItemList(config, filterIndex).blockingGet().map { (it as FeedListItem.NativeAdHolder).nativeAd.id }
        }

        // A refresh fills filter 0 with the first page: 201 and 202.
        assertEquals(listOf(201L, 202L), load(0, true))
        // Without refresh the next page is appended, so 203 follows 201 and 202.
        assertEquals(listOf(201L, 202L, 203L), load(0, false))
        // Filter 1 keeps its own cached list, and its refresh gives only 201.
        assertEquals(listOf(201L), load(1, true))
    }
}

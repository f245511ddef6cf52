/*
 * Loads ads for each configured horizontal feed and exposes them as titled rows through a
 * StateFlow, where row i always matches horizontalFeeds[i]. onViewCreated starts one load on the
 * IO dispatcher. That load fetches every row with refresh on and emits the whole list at once.
 * tryAutoLoading later appends more ads to a single row, but only when that feed has autoLoading
 * set. Both paths go through fetchHorizontalFeedItemList, which builds a request from the feed's
 * filters and the config's supported ad types, and turns any failure other than cancellation into
 * an empty row.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.HorizontalFeed
import com.zenvitec.selberen.benefit.core.ad.AdRequestConfig
import com.zenvitec.selberen.benefit.core.ad.AdsLoader
import com.zenvitec.selberen.benefit.core.ad.RequestTarget
import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.feed.benefithub.bi_event.LuckyBoxBiEventTracker
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedAdTypeUseCase
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class LuckyBoxHorizontalFeedFragmentViewModel(
    application: Application,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    val luckyBoxFeedConfig: FeedConfig,
    val horizontalFeeds: List<HorizontalFeed>,
) : AndroidViewModel(application) {

    val luckyBoxBiEventTracker = LuckyBoxBiEventTracker(luckyBoxFeedConfig.unitId)

    /**
     * Empty until the initial load emits; after that it holds one Item per feed, in
     * horizontalFeeds order.
     */
    private val _itemListState: MutableStateFlow<List<Item>> = MutableStateFlow(emptyList())
    val luckyBoxHorizontalFeedItemList: StateFlow<List<Item>> = _itemListState

    private var initialLoadJob: Job? = null

    fun onViewCreated() {
        // The job is never cleared, so the initial load runs at most once per ViewModel, even if
        // the view is created again.
        if (initialLoadJob != null) return
        initialLoadJob = viewModelScope.launch(ioDispatcher) {
            // Rows are fetched one after another and nothing is emitted until all finish, so three
            // feeds mean three sequential ad loads before any row shows.
            val itemList = horizontalFeeds.mapIndexed { index, horizontalFeed ->
                Item(horizontalFeed.feedTitle, fetchHorizontalFeedItemList(index, true), false)
            }

            _itemListState.emit(itemList)
        }
    }

    private suspend fun fetchHorizontalFeedItemList(
        index: Int,
        isRefresh: Boolean
    ): List<FeedListItem> {
        val horizontalFeed = horizontalFeeds[index]
        val supportedFeedAdTypes = FeedAdTypeUseCase().getFeedAdTypes(luckyBoxFeedConfig)
        val requestTargetUrl = RequestTarget.map(horizontalFeed.requestTargetUrl)
        val adRequestConfig = AdRequestConfig.Builder()
            .count(null)
            .supportedTypes(supportedFeedAdTypes)
            .refresh(isRefresh)
            .revenueTypes(horizontalFeed.revenueTypes?.toTypedArray())
            .categories(horizontalFeed.adCategories?.toTypedArray())
            .cpsCategories(horizontalFeed.shoppingCategories?.toTypedArray())
            .build()
        // Cancellation is rethrown so a cancelled scope stops the coroutine instead of being
        // recorded as an empty row. Any other exception is logged and yields no ads.
        val ads: List<Ad> = try {
            val adsLoader = AdsLoader(luckyBoxFeedConfig.unitId)
            adsLoader.load(
                adRequestConfig,
                requestTargetUrl,
            ).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BuzzLog.e(TAG, "Failed to load ads", e)
            emptyList()
        }

        return ads.map {
            FeedListItem.getFeedListItemFromAd(luckyBoxFeedConfig.unitId, it)
        }
    }

    /**
     * Suspends without launching, so the caller's scope owns the work. It returns quietly for an
     * index past the feed list or for a feed without autoLoading.
     */
    suspend fun tryAutoLoading(index: Int) {
        val horizontalFeed = horizontalFeeds.getOrNull(index) ?: return
        val isAutoLoading = horizontalFeed.autoLoading

        if (!isAutoLoading) return

        // Setting isLoading changes the Item in place, so the StateFlow does not emit. Only code
        // that reads the current value sees the flag.
        _itemListState.value.getOrNull(index)?.isLoading = true
        val currentItemList = _itemListState.value.getOrNull(index)?.itemList ?: emptyList()
        // Items are appended after the current ones (refresh is false) rather than replacing them.
        // A cancelled load clears the flag so the row can load again.
        val newItemList = try {
            currentItemList.toMutableList().apply {
                addAll(fetchHorizontalFeedItemList(index, false))
            }
        } catch (e: CancellationException) {
            _itemListState.value.getOrNull(index)?.isLoading = false
            throw e
        }
        // A new list holding a copied Item lets StateFlow, which compares with equals, see a
        // change and emit. For example, a row with 5 items that receives 3 more now holds 8. If
        // the load returned nothing, the copy equals the old Item and nothing is emitted.
        val newItemListState = _itemListState.value.toMutableList().apply {
            set(index, get(index).copy(itemList = newItemList))
        }
        _itemListState.value = newItemListState
        // The flag is cleared on the Item that was just published, not on the old one set at the
        // start.
        _itemListState.value.getOrNull(index)?.isLoading = false
    }

    /**
     * The fields are mutable, but they still take part in data-class equality, so in-place changes
     * affect later StateFlow comparisons.
     */
    data class Item(
        val title: String,
        var itemList: List<FeedListItem>,
        var isLoading: Boolean,
    )

    companion object {
        private const val TAG = "LuckyBoxHorizontalFeedFragmentViewModel"
    }
}

/*
 * Creates the lucky box horizontal feed ViewModel for ViewModelProvider, passing its application,
 * dispatchers, feed config and feed list through unchanged.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.HorizontalFeed
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import kotlinx.coroutines.CoroutineDispatcher

class LuckyBoxHorizontalFeedFragmentViewModelFactory(
    private val application: Application,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val luckyBoxFeedConfig: FeedConfig,
    private val horizontalFeeds: List<HorizontalFeed>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that this ViewModel type can be assigned to gets a fresh instance,
        // which makes the unchecked cast hold. That covers the class itself or a supertype such as
        // ViewModel.
        if (modelClass.isAssignableFrom(LuckyBoxHorizontalFeedFragmentViewModel::class.java)) {
            return LuckyBoxHorizontalFeedFragmentViewModel(
                application,
                mainDispatcher,
                ioDispatcher,
                defaultDispatcher,
                luckyBoxFeedConfig,
                horizontalFeeds,
            ) as T
        }
        // Every other requested class is rejected.
        throw IllegalArgumentException()
    }
}

/*
 * Builds the lucky box view model from the three injected services and the unit id currently set
 * on the factory.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.selberen.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService

internal class LuckyBoxActivityViewModelFactory(
    private val luckyBoxService: LuckyBoxService,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase
) : ViewModelProvider.Factory {
    /**
     * Read on each create call, so it must be assigned before the view model is first requested.
     * Otherwise the view model receives the initial value.
     */
    var luckyBoxUnitId: String = ""

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts LuckyBoxActivityViewModel or any of its supertypes, such as
        // ViewModel. Any other requested class is rejected with IllegalArgumentException.
        if (!modelClass.isAssignableFrom(LuckyBoxActivityViewModel::class.java)) {
            throw IllegalArgumentException()
        }

        // The unchecked cast holds because the check above guarantees T is a supertype of the
        // created class.
        return LuckyBoxActivityViewModel(
            luckyBoxService = luckyBoxService,
            luckyBoxUnitId = luckyBoxUnitId,
            feedRemoteConfigService = feedRemoteConfigService,
            remoteRetrieveTotalRewardUseCase = remoteRetrieveTotalRewardUseCase
        ) as T
    }
}

/*
 * Gives callers the remote feed configuration as a Single by delegating straight to the
 * repository, with no caching or change here.
 */
package com.zenvitec.selberen.benefit.presentation.feed.domain

import com.zenvitec.selberen.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import io.reactivex.Single

class FeedRemoteConfigUseCase(private val repository: FeedRemoteConfigRepository) {
    fun load(): Single<FeedRemoteConfig> {
        return repository.load()
    }

    companion object
}

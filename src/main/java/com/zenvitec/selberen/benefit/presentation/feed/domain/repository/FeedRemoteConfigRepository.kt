/*
 * Gives the feed's FeedRemoteConfig as an RxJava Single that emits once or fails.
 */
package com.zenvitec.selberen.benefit.presentation.feed.domain.repository

import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import io.reactivex.Single

interface FeedRemoteConfigRepository {
    fun load(): Single<FeedRemoteConfig>
}

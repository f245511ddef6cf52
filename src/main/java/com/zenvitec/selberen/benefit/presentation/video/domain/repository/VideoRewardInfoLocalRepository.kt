/*
 * Contract for keeping a VideoRewardInfo per campaign id: save stores it as a Completable, and
 * load returns it as a Single.
 */
package com.zenvitec.selberen.benefit.presentation.video.domain.repository

import com.zenvitec.selberen.benefit.core.video.domain.model.VideoRewardInfo
import io.reactivex.Single
import io.reactivex.Completable

interface VideoRewardInfoLocalRepository<T : VideoRewardInfo> {
    fun load(campaignId: Int): Single<T>

    fun save(
        campaignId: Int,
        videoRewardInfo: T,
    ): Completable
}

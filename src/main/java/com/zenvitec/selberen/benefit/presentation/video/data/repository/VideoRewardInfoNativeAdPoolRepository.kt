/*
 * Attaches a VideoRewardInfo to every native ad the pool holds for a campaign, under one shared
 * extra key, and reads it back. save writes the same object onto each ad. load walks those ads and
 * settles on the first ad that carries the key, so it only finds info that save put on ads still
 * in the pool.
 */
package com.zenvitec.selberen.benefit.presentation.video.data.repository

import com.zenvitec.selberen.benefit.core.video.domain.model.VideoRewardInfo
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdPool
import com.zenvitec.selberen.benefit.presentation.video.domain.model.CachedVideoRewardInfoNotExistException
import com.zenvitec.selberen.benefit.presentation.video.domain.repository.VideoRewardInfoLocalRepository
import com.zenvitec.lib.BuzzLog
import completable.CompletableCreate
import io.reactivex.Single
import reactive.Completable
import reactive.PostbackEmitter
import reactive.SingleEmitter
import single.SingleCreate

class VideoRewardInfoNativeAdPoolRepository<T : VideoRewardInfo> internal constructor(
    private val nativeAdPool: NativeAdPool,
) : VideoRewardInfoLocalRepository<T> {

    /**
     * Load VideoRewardInfo from NativeAdPool
     *
     * @param campaignId ID of NativeAd
     *
     * @throws CachedVideoRewardInfoNotExistException when No VideoRewardInfo is cached
     */
    override fun load(campaignId: Int): Single<T> =
        SingleCreate<T>({ emitter: SingleEmitter<T> ->
            var emitted = false
            // The flag stays true once an ad settles the result, so later ads are skipped and the
            // emitter never gets a second signal.
            nativeAdPool.iterateAds(campaignId) { nativeAd ->
                if (!emitted) emitted = emitCachedInfo(emitter, nativeAd)
            }
            // Runs after every ad has been visited, only when no ad emitted; when the
            // campaign has no ads, this is the only signal.
            if (!emitted) emitter.onError(CachedVideoRewardInfoNotExistException())
        }, 0)

    /**
     * Returns true when this ad settles the result, with success if the stored info is valid and
     * an error otherwise. A missing key or an exception returns false, so the next ad is tried.
     * Example: if ad A holds invalid info and ad B holds valid info, the load fails on A and B is
     * never read.
     */
    private fun emitCachedInfo(emitter: SingleEmitter<T>, it: NativeAd): Boolean {
        try {
            if (it.hasExtra(NATIVE_VIDEO_REWARD_INFO_KEY)) {
                // An object of another type makes this cast throw, and the catch turns that into a
                // skipped ad.
                val videoRewardInfo = it.getExtra(NATIVE_VIDEO_REWARD_INFO_KEY) as VideoRewardInfo
                if (videoRewardInfo.isValid()) {
                    @Suppress("UNCHECKED_CAST")
                    emitter.onSuccess(videoRewardInfo as T)
                } else {
                    emitter.onError(CachedVideoRewardInfoNotExistException())
                }
                return true
            }
        } catch (e: Exception) {
            BuzzLog.e(TAG, "The cached VideoRewardInfo is invalid", e)
        }
        return false
    }

    /**
     * Save VideoRewardInfo
     */
    override fun save(campaignId: Int, videoRewardInfo: T): Completable =
        CompletableCreate({ emitter: PostbackEmitter ->
            nativeAdPool.iterateAds(campaignId) { nativeAd ->
                attachVideoRewardInfo(videoRewardInfo, nativeAd)
            }
            // Also completes when the campaign has no ads; then nothing is attached.
            emitter.onSaved()
        }, 0)

    private fun attachVideoRewardInfo(
        videoRewardInfo: T,
        nativeAd: NativeAd,
    ) {
        nativeAd.setExtra(NATIVE_VIDEO_REWARD_INFO_KEY, videoRewardInfo)
    }

    companion object {
        private const val TAG = "VideoRewardInfoNativeRepo"
        private const val NATIVE_VIDEO_REWARD_INFO_KEY = "EXTRA_KEY_VIDEO_REWARD_INFO"
    }
}

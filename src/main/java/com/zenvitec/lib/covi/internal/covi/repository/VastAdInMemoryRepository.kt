/*
 * Holds VastAd objects in one process-wide map keyed by video ad key. It exposes load and save as
 * deferred Rx types, so the map is read or written only when the returned Single or Completable is
 * subscribed.
 */
package com.zenvitec.lib.covi.internal.covi.repository

import io.reactivex.Single
import app.vast.VastAd

internal object VastAdInMemoryRepository : VastAdRepository {

    /**
     * Saving an existing key replaces the stored ad.
     */
    private val vastAds: HashMap<String, VastAd> = HashMap()

    private fun loadVastAd(videoAdKey: String, emitter: io.reactivex.SingleEmitter<VastAd>) {
        // A missing key fails the Single with IllegalStateException instead of emitting a value.
        val vastAd = vastAds[videoAdKey]
            ?: return emitter.onError(IllegalStateException("VastAd with videoAdKey($videoAdKey) is not found"))

        emitter.onSuccess(vastAd)
    }

    override fun load(videoAdKey: String): Single<VastAd> {
        return Single.create { loadVastAd(videoAdKey, it) }
    }

    private fun saveVastAd(
        videoAdKey: String,
        vastAd: VastAd,
        emitter: io.reactivex.CompletableEmitter
    ) {
        vastAds[videoAdKey] = vastAd
        emitter.onComplete()
    }

    override fun save(videoAdKey: String, vastAd: VastAd): io.reactivex.Completable {
        return io.reactivex.Completable.create {
            saveVastAd(videoAdKey, vastAd, it)
        }
    }
}

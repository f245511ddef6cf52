package com.zenvitec.lib.covi.internal.covi.repository

import io.reactivex.Single
import app.vast.VastAd

/**
 * Single process-wide store kept only in memory; saving again under the same key replaces the
 * earlier ad.
 */
internal object VastAdInMemoryRepository : VastAdRepository {

    private val vastAds: HashMap<String, VastAd> = HashMap()

    private fun loadVastAd(videoAdKey: String, emitter: Vc.B_2) {
        // An unknown key fails the load with an IllegalStateException naming the key.
        val vastAd = vastAds[videoAdKey]
            ?: return (emitter as jd.a_2).c(IllegalStateException("VastAd with videoAdKey($videoAdKey) is not found"))

        (emitter as jd.a_2).b(vastAd)
    }

    override fun load(videoAdKey: String): Single<VastAd> {
        return jd.b_2({ loadVastAd(videoAdKey, it) }, 0)
    }

    private fun saveVastAd(
        videoAdKey: String,
        vastAd: VastAd,
        emitter: Vc.c_2
    ) {
        vastAds[videoAdKey] = vastAd
        (emitter as ed.a_2).a()
    }

    override fun save(videoAdKey: String, vastAd: VastAd): Vc.b_2 {
        return ed.b_2({
            saveVastAd(videoAdKey, vastAd, it)
        }, 0)
    }
}

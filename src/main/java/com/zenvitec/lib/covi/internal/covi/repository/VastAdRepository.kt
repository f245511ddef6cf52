/*
 * Stores and retrieves VastAd objects by video ad key, with Rx types for both loading and saving.
 */
package com.zenvitec.lib.covi.internal.covi.repository

import io.reactivex.Completable
import io.reactivex.Single
import app.vast.VastAd

internal interface VastAdRepository {

    fun load(videoAdKey: String): Single<VastAd>

    fun save(videoAdKey: String, vastAd: VastAd): Completable
}

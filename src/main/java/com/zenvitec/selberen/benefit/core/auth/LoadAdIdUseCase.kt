package com.zenvitec.selberen.benefit.core.auth

import adid.AdIdCache
import android.content.Context
import io.reactivex.Single

/** The device's advertising id: the app's cached one, else asked of Play services (blocking). */
class LoadAdIdUseCase {
    fun execute(context: Context): Single<String> =
        Single.fromCallable {
            AdIdCache.advertisingId ?: AdIdCache.load(context).let { AdIdCache.advertisingId }
                ?: throw IllegalStateException("Advertising id unavailable")
        }
}

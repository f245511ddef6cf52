/*
 * Loads a video ad through the Covi VAST loader, stores the raw VastAd in the repository under the
 * request's videoAdKey, and emits it mapped to the domain VideoAd. loadAd chains three steps:
 * loadAdFromSdk, the repository save and the mapping. loadAdFromSdk builds a CoviConfig from the
 * params and requests the config URL with its own OkHttp client. It hands the response to
 * VastConfigCallback, which reports back through a LoadListener that completes or fails the
 * Single.
 */
package com.zenvitec.lib.covi.internal.covi.service

import adloader.VastAdLoader
import adloader.VastConfigCallback
import app.vast.VastAd
import app.vast.VastAdError
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.service.VideoAdService
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit
import kr.co.dorlaro.coviad.CoviException
import okhttp3.OkHttpClient
import okhttp3.Request
import vast2.CoviConfig
import vast2.LoadListener

internal class CoviVideoAdService(
    private val adRepository: VastAdRepository
) : VideoAdService {
    private val mapper = Mapper()
    private val type = "prod"

    override fun loadAd(loadVideoAdParams: LoadVideoAdParams): Single<VideoAd> {
        return loadAdFromSdk(loadVideoAdParams)
            .flatMap {
                // andThen holds the ad back until the save completes, and a failed save fails the
                // whole Single, so only stored ads reach the mapper.
                adRepository.save(loadVideoAdParams.videoAdKey, it).andThen(Single.just(it))
            }.map {
                mapper.map(it)
            }
    }

    private fun loadAdFromSdk(loadVideoAdParams: LoadVideoAdParams): Single<VastAd> {
        // Unknown types fall back to "dev", unknown play types to "ctp"
        val configType = type.lowercase(Locale.ROOT).trim()
            .let { if (it == "dev" || it == "prod") it else "dev" }
        // Mapper only returns "atp" or "ctp", so this fallback matters only if that mapping
        // changes; AutoPlay.ON_WIFI is sent as "ctp".
        val playType = mapper.map(loadVideoAdParams.autoPlay).lowercase(Locale.ROOT).trim()
            .let { if (it == "atp" || it == "ctp") it else "ctp" }
        // Negative ages are clamped, so an age of -1 is sent as 0.
        val coviConfig = CoviConfig(
            configType,
            loadVideoAdParams.pcode,
            loadVideoAdParams.category,
            "a",
            2,
            if (loadVideoAdParams.age >= 0) loadVideoAdParams.age else 0,
            mapper.map(loadVideoAdParams.gender),
            loadVideoAdParams.adId,
            playType,
            2
        )
        // Nothing runs until subscription, and each subscription builds a new client and makes a
        // new request, allowing 5 seconds to connect and 3 seconds for reads and writes.
        return Single.create { emitter ->
            val client = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .build()
            val vastAdLoader = VastAdLoader(coviConfig, client)

            val loadListener = object : LoadListener {
                override fun onLoadSuccess(vastAd: VastAd) {
                    emitter.onSuccess(vastAd)
                }

                override fun onLoadFailure(adError: VastAdError) {
                    // The error code and message are logged before the error is turned into a
                    // domain exception.
                    BuzzLog.e(TAG, "${adError.errorCode}: ${adError.errorMessage}")
                    emitter.onError(mapper.map(adError))
                }
            }

            // configType is already limited to "dev" or "prod" above. If this throws,
            // Single.create delivers the exception as the Single's error.
            val configUrl = when (coviConfig.type) {
                "dev" -> VastAdLoader.devConfigUrl
                "prod" -> VastAdLoader.configUrl
                else -> throw CoviException("type에 정의되지 않은 값을 설정했습니다.")
            }

            // For a prod config this yields
            // "<configUrl>?type=prod&pcode=<pcode>&version=2&dty=<dty>".
            val requestUrl = "$configUrl?type=${coviConfig.type}&pcode=${coviConfig.pcode}" +
                "&version=2&dty=${coviConfig.dty}"

            val request = Request.Builder().url(requestUrl).build()
            // The call is asynchronous, so the Single only finishes when VastConfigCallback drives
            // loadListener to success or failure.
            client.newCall(request).enqueue(VastConfigCallback(vastAdLoader, loadListener))
        }
    }

    companion object {
        private const val TAG = "CoviVideoAdServiceImpl"
    }
}

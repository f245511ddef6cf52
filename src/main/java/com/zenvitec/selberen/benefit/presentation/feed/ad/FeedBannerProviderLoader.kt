package com.zenvitec.selberen.benefit.presentation.feed.ad

import Wc.b_2
import Xc.a_2
import android.content.Context
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.adnadloader.SdkBannerProviderFactory
import com.zenvitec.selberen.benefit.core.models.CreativeBannerSdk
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import zd.l_2

internal class FeedBannerProviderLoader(private val sdkBannerProviderFactory: SdkBannerProviderFactory) {

    internal val bannerProviderMap = hashMapOf<NativeAd, SdkBannerProvider?>()
    private val compositeDisposable = a_2()

    fun clear() {
        bannerProviderMap.values.forEach {
            it?.onDestroy()
        }
        bannerProviderMap.clear()
        compositeDisposable.d()
    }

    fun getBannerProvider(nativeAd: NativeAd): SdkBannerProvider? {
        return bannerProviderMap[nativeAd]
    }

    fun hasAttemptedBannerLoad(nativeAd: NativeAd): Boolean {
        return bannerProviderMap.containsKey(nativeAd)
    }

    val isFilled: Boolean
        get() = l_2.e0(bannerProviderMap.values).isNotEmpty()

    fun loadBannerProvider(
        context: Context,
        nativeAd: NativeAd
    ): Single<SdkBannerProvider> {
        return Single.create { emitter ->
            val creative = nativeAd.ad.creative as CreativeBannerSdk

            if (bannerProviderMap.containsKey(nativeAd)) {
                val provider = bannerProviderMap[nativeAd]

                if (emitter.a()) {
                    return@create
                }

                if (provider == null) {
                    emitter.c(IllegalStateException("No fill"))
                } else {
                    emitter.b(provider)
                }
                return@create
            }

            val singleBannerProvider = this.sdkBannerProviderFactory.create(context, creative.adnAdLoadData)
                .k(BANNER_LOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .f(b_2.a())

            singleBannerProvider.g(
                { provider: SdkBannerProvider? ->
                    bannerProviderMap[nativeAd] = provider
                    if (provider != null) {
                        emitter.b(provider)
                    }
                },
                { throwable: Throwable ->
                    bannerProviderMap[nativeAd] = null
                    emitter.c(throwable)
                }
            ).let { disposable ->
                compositeDisposable.b(disposable)
            }
        }
    }

    fun onBannerRefreshFailed(nativeAd: NativeAd) {
        bannerProviderMap[nativeAd] = null
    }

    companion object {
        private const val BANNER_LOAD_TIMEOUT_MS = 5000L
    }
}

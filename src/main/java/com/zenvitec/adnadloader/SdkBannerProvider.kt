package com.zenvitec.adnadloader

import android.content.Context
import android.view.View
import io.reactivex.Single

/** One ad network's banner: loads its ad view, binds it into a view binder, follows the host's lifecycle. */
interface SdkBannerProvider {
    fun load(context: Context): Single<View>

    fun bind(context: Context, viewBinder: AdnBannerViewBinder)

    fun onResume()

    fun onPause()

    fun onDestroy()

    interface BannerAdEventListener {
        fun onAdLoaded()

        fun onAdFailed(throwable: Throwable)

        fun onAdClicked()
    }
}

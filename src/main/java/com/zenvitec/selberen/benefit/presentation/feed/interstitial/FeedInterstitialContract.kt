/*
 * Declares the presenter and view pair for the feed interstitial. The presenter is initialized
 * with a unit id and launcher, then loads, handles clicks and answers close checks. The view
 * switches between loading, error and ad states, taking either an SDK-rendered ad or a NativeAd.
 */
package com.zenvitec.selberen.benefit.presentation.feed.interstitial

import android.content.Context
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.presentation.Launcher
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd

interface FeedInterstitialContract {

  interface Presenter {
    fun init(unitId: String, launcher: Launcher)
    fun load()
    fun onClicked(ad: Ad)
    fun canCloseDialog(): Boolean
    fun isInitialized(): Boolean
    fun onDestroy()
  }

  interface View {
    val interstitialView: android.view.View
    val interstitialContext: Context
    fun showLoading()
    fun hideLoading()
    fun showAd(sdkRenderer: SdkRenderer, ad: Ad)
    fun showError()
    fun showAd(nativeAd: NativeAd)
  }
}

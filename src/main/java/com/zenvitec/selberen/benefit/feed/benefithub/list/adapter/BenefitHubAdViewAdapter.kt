package com.zenvitec.selberen.benefit.feed.benefithub.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView

/** Makes the view of one ad row of the feed; a FeedConfig may give its own. */
interface BenefitHubAdViewAdapter {
    val nativeAdView: NativeAdView

    fun onCreateView(context: Context, parent: ViewGroup): View

    fun onBindView(nativeAd: NativeAd)

    fun onDestroyView()
}

package com.zenvitec.selberen.benefit.nativead2.internal.presentation

/** Lets a NativeAd2View ask its view model for the next ad. */
internal interface NativeAd2ViewEventListener {
    fun tryLoadingNextAd()
}

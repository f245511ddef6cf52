/*
 * Wraps an internal native ad and exposes its fields, turning each null text into an empty string.
 */
package com.zenvitec.selberen.benefit.nativead2.api

import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd

data class NativeAd2(
    internal val nativeAd: NativeAd,
) {
    val description: String
        get() = nativeAd.description ?: ""

    val revenueType: String
        get() = nativeAd.revenueType ?: ""

    val reward: Int
        get() = nativeAd.reward

    val title: String
        get() = nativeAd.title ?: ""
}

package com.zenvitec.selberen.benefit.presentation.interstitial.di

import com.zenvitec.selberen.benefit.presentation.interstitial.SelbeRenInterstitial
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator

/** Gives an interstitial the navigator its feed link opens (null: no feed to open). */
class InterstitialComponent(private val feedNavigator: SelbeRenNavigator?) {
    fun inject(interstitial: SelbeRenInterstitial) {
        interstitial.selbeRenNavigatorInternal = feedNavigator
    }
}

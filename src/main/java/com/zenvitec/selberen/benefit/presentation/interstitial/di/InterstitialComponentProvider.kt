package com.zenvitec.selberen.benefit.presentation.interstitial.di

/** What the SDK entry registered under "SelbeRenBenefit" gives the interstitial. */
interface InterstitialComponentProvider {
    fun getInterstitialComponent(unitId: String): InterstitialComponent
}

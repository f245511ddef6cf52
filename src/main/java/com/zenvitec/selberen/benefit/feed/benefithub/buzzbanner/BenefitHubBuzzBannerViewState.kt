/*
 * States the banner moves through: Idle, Initialize with its placement id, then Show or Hide.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.buzzbanner

sealed class BenefitHubBuzzBannerViewState {
    object Idle : BenefitHubBuzzBannerViewState()

    data class Initialize(var placementId: String) : BenefitHubBuzzBannerViewState()
    object Show : BenefitHubBuzzBannerViewState()

    object Hide : BenefitHubBuzzBannerViewState()
}

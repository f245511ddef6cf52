/*
 * Launches LuckyBoxActivity for the unit in a ShowLuckyBoxDetailPage state, passing the fragment's
 * config and entry point. It then tells the view model the page was shown, along with the state to
 * return to.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxActivity

internal class ShowLuckyBoxDetailAction(
    private val fragment: BenefitHubFragment,
    private val state: BenefitHubState,
) {
    suspend fun runInScope() {
        val context = fragment.requireContext()
        // Both casts require this state type and throw ClassCastException for any other.
        val luckyBoxUnit = (state as BenefitHubState.ShowLuckyBoxDetailPage).luckyBoxUnit
        LuckyBoxActivity.startActivity(context, luckyBoxUnit, fragment.feedConfig, fragment.entryPoint)
        fragment.viewModel.onLuckyBoxDetailPageShowed((state as BenefitHubState.ShowLuckyBoxDetailPage).returnState)
    }
}

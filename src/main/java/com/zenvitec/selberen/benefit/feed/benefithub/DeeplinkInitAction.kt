/*
 * Runs the fragment's startup steps for a deeplink: it prepares and refreshes the idle state and
 * closes any popup from the prior state. It then opens the page the deeplink names, or a filter
 * when no page opens.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import com.zenvitec.selberen.benefit.feed.benefithub.deeplink.BenefitHubDeeplinkParser

internal class DeeplinkInitAction(
    private val fragment: BenefitHubFragment,
    private val state: BenefitHubState,
) {
    suspend fun runInScope() {
        fragment.prepareIdleState()
        fragment.refreshIdleState()
        // The cast requires the state to be Idle and throws ClassCastException otherwise.
        fragment.closePopup((state as BenefitHubState.Idle).beforeState)

        val deeplinkType = BenefitHubDeeplinkParser.parseDeeplink(fragment.entryPoint.deeplink)
        val isPageOpened = fragment.openInitialPageIfPossible(deeplinkType)
        if (!isPageOpened) {
            fragment.openInitialFilterIfPossible(deeplinkType)
        }
    }
}

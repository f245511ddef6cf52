/*
 * Handles a tap on the lucky box entry. It first records an analytics event stating whether the
 * user already took part today, then asks the view model to open the detail page.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxEntry
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.isParticipatedToday

internal class LuckyBoxEntryClickAction(
    private val fragment: BenefitHubFragment,
    private val entry: LuckyBoxEntry,
) {
    suspend fun runInScope() {
        fragment.viewModel.biEventTracker.sendEvent_FeedLuckyBoxEntryClick_EntryClick(entry.isParticipatedToday())
        fragment.viewModel.tryOpenLuckyBoxDetailPage()
    }
}

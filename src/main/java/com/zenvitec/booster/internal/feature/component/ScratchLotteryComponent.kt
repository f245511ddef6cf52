/*
 * Holds the data for a scratch lottery campaign component: the result text, a two-value state,
 * whether scratching is allowed and two URLs, plus a parser from state strings.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

data class ScratchLotteryComponent(
    val resultText: String,
    val state: State,
    val scratchable: Boolean,
    val doneUrl: String,
    val unScratchableUrl: String,
) : CampaignComponent {
    enum class State {
        IDLE,
        DONE,
    }
}

/**
 * Matching is exact and case-sensitive, so any string other than "idle" or "done", including
 * "DONE", becomes IDLE.
 */
fun String.toScratchLotteryState(): ScratchLotteryComponent.State =
    when (this) {
        "idle" -> ScratchLotteryComponent.State.IDLE
        "done" -> ScratchLotteryComponent.State.DONE
        else -> ScratchLotteryComponent.State.IDLE
    }

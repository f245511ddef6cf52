package com.zenvitec.selberen.benefit.core.video.domain.model

/**
 * What the reward server tells about a video campaign's reward; kept with the campaign's native
 * ad and used again while it is still valid.
 */
interface VideoRewardInfo {
    fun isValid(): Boolean
}

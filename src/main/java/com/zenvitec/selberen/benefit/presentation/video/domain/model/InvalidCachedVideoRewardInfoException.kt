/*
 * Exception holding a cached VideoRewardInfo; as a data class, equality compares that info.
 */
package com.zenvitec.selberen.benefit.presentation.video.domain.model

import com.zenvitec.selberen.benefit.core.video.domain.model.VideoRewardInfo

data class InvalidCachedVideoRewardInfoException(
    var videoRewardInfo: VideoRewardInfo,
) : Exception()

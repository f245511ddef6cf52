package com.zenvitec.selberen.benefit.core.ad.domain.model

/**
 * The reward server's answer to a status check. No caller reads a field of it yet.
 */
class RewardStatusCheckResponse

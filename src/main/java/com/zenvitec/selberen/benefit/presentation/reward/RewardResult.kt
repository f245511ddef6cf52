package com.zenvitec.selberen.benefit.presentation.reward

/** How the reward request of a participated ad ended. */
enum class RewardResult {
    SUCCESS,
    ALREADY_PARTICIPATED,
    NETWORK_ERROR,
    UNKNOWN_ERROR,
}

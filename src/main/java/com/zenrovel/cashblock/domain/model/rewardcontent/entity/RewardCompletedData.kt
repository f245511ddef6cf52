package com.zenrovel.cashblock.domain.model.rewardcontent.entity

/** Whether the server counted a reward content as completed. */
data class RewardCompletedData(val isCompleted: Boolean = false)

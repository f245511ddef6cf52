package com.zenvitec.selberen.benefit.core.models

import com.google.gson.annotations.SerializedName

/** The points a unit gives a user once for opening the feed (0: none waiting). */
data class BaseReward(@SerializedName("amount") val amount: Int)

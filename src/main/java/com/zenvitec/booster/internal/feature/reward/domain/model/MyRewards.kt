package com.zenvitec.booster.internal.feature.reward.domain.model

/** How many coupons, gifticons and tickets the user holds. */
data class MyRewards(val coupons: Int, val gifticons: Int, val tickets: Int)

/** A count for a small button: up to 99 as it is, more as "99+". */
fun Int.toShortString(): String = if (this > 99) "99+" else toString()

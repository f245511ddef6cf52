package com.zenvitec.selberen.benefit.presentation

/** Told when the pool behind a feed promotion is disposed. */
fun interface FeedPromotionDestroyListener {
    fun onDestroy()
}

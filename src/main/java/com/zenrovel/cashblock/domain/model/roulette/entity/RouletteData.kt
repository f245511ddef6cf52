package com.zenrovel.cashblock.domain.model.roulette.entity

import androidx.annotation.ColorInt

/** A roulette of the list: its texts and images, the tickets one spin takes and its text colour. */
data class RouletteData(
    val rouletteID: String = "",
    val title: String = "",
    val displayTitle: String = "",
    val imageUrl: String = "",
    val iconUrl: String = "",
    val ticketConsumeCount: Int = 0,
    @ColorInt val textColor: Int = 0,
)

package com.zenrovel.cashblock.library.component.adsvise.adsviser

/** The ad networks an adsviser loader can serve from; a loader names its own by number. */
enum class AdsviserNetworkUnit(val value: Int) {
    HOUSE(0);

    companion object {
        fun of(value: Int): AdsviserNetworkUnit = values().first { it.value == value }
    }
}

package com.zenrovel.cashblock.library.component.adsvise.adsviser

/** A loader's failure: what went wrong and on which network. */
data class AdsviserErrorUnit(val error: String, val networkUnit: AdsviserNetworkUnit) {
    companion object {
        const val INVALID_HOUSE_AD = "INVALID_HOUSE_AD"

        fun of(error: String, networkUnit: AdsviserNetworkUnit) = AdsviserErrorUnit(error, networkUnit)
    }
}

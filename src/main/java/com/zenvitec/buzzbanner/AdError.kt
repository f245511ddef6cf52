package com.zenvitec.buzzbanner

/** BuzzBanner's ad error; map converts the ad network's (adcash) error. */
data class AdError(val message: String) {
    companion object {
        fun map(error: com.zenrovel.cashblock.unit.adcash.AdError): AdError = AdError(error.message)
    }
}

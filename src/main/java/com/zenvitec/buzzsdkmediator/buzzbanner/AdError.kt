package com.zenvitec.buzzsdkmediator.buzzbanner

/** The mediator's ad error; map converts BuzzBanner's own. */
data class AdError(val message: String) {
    companion object {
        fun map(error: com.zenvitec.buzzbanner.AdError): AdError = AdError(error.message)
    }
}

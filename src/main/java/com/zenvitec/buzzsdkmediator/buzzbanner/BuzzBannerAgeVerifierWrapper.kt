package com.zenvitec.buzzsdkmediator.buzzbanner

/**
 * What BuzzBanner asks before it serves an ad to a user whose age may need checking: the SDK's
 * host answers whether the user is verified.
 */
interface BuzzBannerAgeVerifierWrapper {
    fun isVerified(): Boolean
}

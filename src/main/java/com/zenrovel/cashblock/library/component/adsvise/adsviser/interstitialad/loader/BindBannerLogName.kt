/*
 * Supplies the log name "bindHouseBannerView" as a lazily created shared Function0, logged when a
 * drawable is bound.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

internal class BindBannerLogName : Function0<String> {
    override fun invoke(): String {
        return "bindHouseBannerView"
    }

    companion object {
        val instance: BindBannerLogName by lazy { BindBannerLogName() }
    }
}

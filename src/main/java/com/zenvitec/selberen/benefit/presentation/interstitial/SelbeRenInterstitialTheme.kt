/*
 * Wraps any theme as an interstitial theme by passing it to the base class's apply during
 * construction; the default getter builds a fresh copy of the current global theme on each access.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial

import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme
import com.zenvitec.selberen.benefit.presentation.theme.ZenvitecTheme

open class SelbeRenInterstitialTheme(
    zenvitecTheme: ZenvitecTheme<*>
) : ZenvitecTheme<SelbeRenInterstitialTheme>() {

    companion object {
        @JvmStatic
        val default: SelbeRenInterstitialTheme
            get() = SelbeRenInterstitialTheme(
                SelbeRenTheme.globalTheme
            )
    }

    init {
        apply(zenvitecTheme)
    }
}

/*
 * Subclasses supply the interstitial kind, a loader name and a network number, together with the
 * load, readiness, show and lifecycle methods. Only networkUnit is implemented here, and it is
 * derived from the number.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialUnit

/** An interstitial loader of one network: load, then show, following the activity's lifecycle. */
abstract class InterstitialLoaderBase {
    abstract val interstitialUnit: InterstitialUnit
    abstract val loaderName: String
    abstract val networkUnitNum: Int

    /**
     * Resolved on every read through AdsviserNetworkUnit.of. The number 0 gives HOUSE, and a
     * number with no matching entry throws NoSuchElementException.
     */
    val networkUnit: AdsviserNetworkUnit get() = AdsviserNetworkUnit.of(networkUnitNum)

    abstract fun isLoaded(): Boolean

    abstract fun onDestroy()

    abstract fun onPause()

    abstract fun onResume()

    abstract fun requestLoad()

    abstract fun show(blockCallback: (Boolean) -> Unit)
}

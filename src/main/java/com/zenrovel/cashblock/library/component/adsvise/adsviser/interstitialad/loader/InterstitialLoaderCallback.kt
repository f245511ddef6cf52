/*
 * Implemented by a loader's owner. A load outcome arrives through onLoaded or onFailed, while
 * onOpened, onClicked and onClosed report a shown interstitial.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialUnit

/** What an interstitial loader reports to its owner. */
interface InterstitialLoaderCallback {
    fun onLoaded(interstitialUnit: InterstitialUnit, networkUnit: AdsviserNetworkUnit)

    /**
     * The error carries the network it came from, so no separate networkUnit argument is needed
     * here, unlike onLoaded.
     */
    fun onFailed(error: AdsviserErrorUnit)

    fun onOpened()

    fun onClicked()

    fun onClosed(completed: Boolean)
}

package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * The house banner, the banner counterpart of InterstitialHouseLoader: a tap on it opens
 * landingUrl. Only the click that the shared click dispatcher calls is here.
 */
class BannerHouseLoader(private val landingUrl: String) {
    companion object {
        /** The banner's click (ClickDispatcher kind 3). */
        @JvmStatic
        fun a(loader: BannerHouseLoader, view: View) =
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(loader.landingUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

package com.zenvitec.selberen.benefit.presentation.interstitial.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.zenvitec.selberen.benefit.core.models.Product
import com.zenvitec.selberen.benefit.presentation.interstitial.InterstitialAdActivity
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView

/** The interstitial as a dialog in the middle of the screen, with one ad. */
class InterstitialAdDialog : InterstitialAdActivity() {
    override val unitIdExtra = "com.zenvitec.selberen.benefit.presentation.interstitial.dialog.InterstitialAdDialog.EXTRA_UNIT_ID"
    override val shownAdCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.CENTER)
    }

    companion object {
        /** A shopping ad's product click (DispatchingClickListener kind 16). */
        @JvmStatic
        fun p(dialog: InterstitialAdDialog, product: Product, view: View) = NativeAdView.clickProduct(product, view)
    }
}

package com.zenvitec.selberen.benefit.presentation.interstitial.sheet

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.zenvitec.selberen.benefit.core.models.Product
import com.zenvitec.selberen.benefit.presentation.interstitial.InterstitialAdActivity
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView
import com.zenvitec.selberen.benefit.util.InquiryManager

/** The interstitial as a sheet at the bottom of the screen, with every loaded ad. */
class InterstitialAdBottomSheet : InterstitialAdActivity() {
    override val unitIdExtra = "com.zenvitec.selberen.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet.EXTRA_UNIT_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.BOTTOM)
    }

    companion object {
        /** A shopping ad's product click (DispatchingClickListener kind 17). */
        @JvmStatic
        fun q(sheet: InterstitialAdBottomSheet, product: Product, view: View) = NativeAdView.clickProduct(product, view)

        /** The inquiry button's click for the unit (DispatchingClickListener kind 18), as the screen's own inquiry button. */
        @JvmStatic
        fun p(button: View, unitId: String, view: View) = InquiryManager.showInquiryPage(button.context, unitId)
    }
}

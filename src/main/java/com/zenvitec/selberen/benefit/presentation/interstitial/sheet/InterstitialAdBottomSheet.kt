package com.zenvitec.selberen.benefit.presentation.interstitial.sheet

import android.os.Bundle
import android.view.Gravity
import com.zenvitec.selberen.benefit.presentation.interstitial.InterstitialAdActivity

/** The interstitial as a sheet at the bottom of the screen, with every loaded ad. */
class InterstitialAdBottomSheet : InterstitialAdActivity() {
    override val unitIdExtra = "com.zenvitec.selberen.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet.EXTRA_UNIT_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.BOTTOM)
    }
}

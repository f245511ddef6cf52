package com.zenvitec.selberen.benefit.presentation.feed.ad

import android.view.View
import com.zenvitec.selberen.benefit.core.models.Product
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView

/** The feed's shopping (CPS) ads; only the product click that the shared click dispatcher calls is here. */
class DefaultCpsAdsAdapter {
    companion object {
        /** A product's click (ClickDispatcher kind 16): the click of the shopping ad showing it. */
        @JvmStatic
        fun b(product: Product, view: View) = NativeAdView.clickProduct(product, view)
    }
}

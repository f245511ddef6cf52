package com.zenvitec.selberen.benefit.presentation.nativead

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenvitec.selberen.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.selberen.benefit.core.models.Product
import com.zenvitec.selberen.benefit.nativead.domain.NativeType
import com.zenvitec.selberen.benefit.presentation.Launcher
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator

/**
 * The view a native ad is bound into: it reports the impression when it shows the ad and turns
 * taps on its clickable views into the ad's click.
 */
open class NativeAdView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private var boundNativeAd: NativeAd? = null
    private var mediaView: MediaView? = null
    private val clickableViews = ArrayList<View>()

    val nativeAd: NativeAd?
        get() = boundNativeAd

    open val nativeType: NativeType = NativeType.NATIVE

    open var isFeedPromotionView: Boolean = false

    var selbeRenNavigator: SelbeRenNavigator? = null

    /** The BI session and link opener of the screen showing this view (the feed sets them). */
    var biSessionProvider: BiSessionProvider? = null

    var launcher: Launcher? = null

    open fun setNativeAd(nativeAd: NativeAd?) {
        boundNativeAd = nativeAd
        if (nativeAd != null && isAttachedToWindow) nativeAd.onImpressed()
    }

    fun setMediaView(mediaView: MediaView) {
        this.mediaView = mediaView
    }

    fun setClickableViews(views: List<View>) {
        clearClickableViews()
        clickableViews.addAll(views)
        views.forEach { it.setOnClickListener { performAdClick() } }
    }

    fun clearClickableViews() {
        clickableViews.forEach { it.setOnClickListener(null) }
        clickableViews.clear()
    }

    /** Opens the feed: the overlay content's deep link into this app, or else the navigator. */
    protected fun navigateToFeed(deeplink: Uri?, contentType: String?) {
        if (deeplink != null) {
            context.startActivity(Intent(Intent.ACTION_VIEW, deeplink).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            selbeRenNavigator?.open(context)
        }
    }

    /** Called on a tap before the ad's click; false stops the click. */
    open fun onClickEvent(): Boolean = true

    private fun performAdClick() {
        val ad = boundNativeAd ?: return
        if (onClickEvent()) ad.onClicked(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        boundNativeAd?.onImpressed()
    }

    companion object {
        /** A clickable view's click (ClickDispatcher kind 20). */
        @JvmStatic
        fun d(adView: NativeAdView, view: View) = adView.performAdClick()

        /** A shopping ad's product click: the click of the ad view around [view] that shows [product]. */
        @JvmStatic
        fun clickProduct(product: Product, view: View) {
            generateSequence(view) { it.parent as? View }.filterIsInstance<NativeAdView>()
                .firstOrNull { it.nativeAd?.shoppingProduct === product }?.let { d(it, view) }
        }
    }
}

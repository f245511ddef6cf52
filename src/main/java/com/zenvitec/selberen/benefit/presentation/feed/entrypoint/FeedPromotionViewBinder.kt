/*
 * Holds a fixed set of ad views collected through its Builder and turns each bound FeedPromotion
 * into a FeedPromotionView over those views. bind marks the NativeAdView as showing a promotion
 * and clears the media creative before construction. unbind reverses the flag, removes the ad
 * view's click listener and clears the current FeedPromotionView. Passing a NativeAd2Pool to
 * setPool makes the pool's destroy callback run unbind.
 */
package com.zenvitec.selberen.benefit.presentation.feed.entrypoint

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2Pool
import com.zenvitec.selberen.benefit.presentation.FeedPromotionDestroyListener
import com.zenvitec.selberen.benefit.presentation.media.CtaView
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView

class FeedPromotionViewBinder private constructor(
    private val nativeAdView: NativeAdView,
    private val mediaView: MediaView,
    private val ctaView: CtaView?,
    private val titleTextView: TextView?,
    private val descriptionTextView: TextView?,
    private val iconImageView: ImageView?,
    private val sponsoredLayout: ViewGroup?,
    private val customClickableViews: List<View>
) {
    /**
     * Set by bind and nulled by unbind, which first calls clear() on it to release its listeners,
     * subscriptions and tracker.
     */
    private var feedPromotionView: FeedPromotionView? = null

    /**
     * Kept as a field so the pool receives one stable listener instance, and every destroy
     * callback routes to unbind.
     */
    private val feedPromotionDestroyListener = object : FeedPromotionDestroyListener {
        override fun onDestroy() {
            unbind()
        }
    }

    fun bind(feedPromotion: FeedPromotion) {
        nativeAdView.isFeedPromotionView = true
        // Clears the media view's creative before FeedPromotionView sets its own drawable.
        mediaView.setCreative(null)
        feedPromotionView = FeedPromotionView(
            feedPromotion,
            nativeAdView,
            mediaView,
            ctaView,
            titleTextView,
            descriptionTextView,
            iconImageView,
            sponsoredLayout,
            customClickableViews
        )
    }

    fun setPool(nativeAd2Pool: NativeAd2Pool) {
        nativeAd2Pool.setFeedPromotionDestroyListener(feedPromotionDestroyListener)
    }

    /**
     * Works with nothing bound because the null-safe call skips clear(), while the flag and the ad
     * view's listener are still reset.
     */
    fun unbind() {
        nativeAdView.isFeedPromotionView = false
        nativeAdView.setOnClickListener(null)
        feedPromotionView?.clear()
        feedPromotionView = null
    }

    /**
     * Only nativeAdView and mediaView are required. The other views default to null and are
     * skipped by FeedPromotionView when absent.
     */
    data class Builder(
        private val nativeAdView: NativeAdView,
        private val mediaView: MediaView
    ) {
        private var ctaView: CtaView? = null
        private var titleTextView: TextView? = null
        private var descriptionTextView: TextView? = null
        private var iconImageView: ImageView? = null
        private var sponsoredLayout: ViewGroup? = null
        private val clickableViews: ArrayList<View> = ArrayList()

        fun ctaView(ctaView: CtaView?): Builder {
            this.ctaView = ctaView
            return this
        }

        fun titleTextView(titleTextView: TextView?): Builder {
            this.titleTextView = titleTextView
            return this
        }

        fun descriptionTextView(descriptionTextView: TextView?): Builder {
            this.descriptionTextView = descriptionTextView
            return this
        }

        fun iconImageView(iconImageView: ImageView?): Builder {
            this.iconImageView = iconImageView
            return this
        }

        fun sponsoredLayout(adChoiceLayout: ViewGroup?): Builder {
            this.sponsoredLayout = adChoiceLayout
            return this
        }

        /**
         * Views are appended in call order and become extra click targets alongside the standard
         * ad views.
         */
        fun addClickableView(view: View): Builder {
            clickableViews.add(view)
            return this
        }

        fun build(): FeedPromotionViewBinder {
            return FeedPromotionViewBinder(
                this.nativeAdView,
                this.mediaView,
                this.ctaView,
                this.titleTextView,
                this.descriptionTextView,
                this.iconImageView,
                this.sponsoredLayout,
                this.clickableViews
            )
        }
    }
}

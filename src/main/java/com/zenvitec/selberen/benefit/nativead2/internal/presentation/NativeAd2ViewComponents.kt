/*
 * Groups the Android views of one native ad slot and fills them from a NativeAd. bindNativeAd
 * registers an event listener on the ad, sets the media creative, binds the CTA presenter, and
 * shows or hides the text and icon by creative type. It then hands the ad, the view model, the
 * overlay and the full clickable-view list to the NativeAd2View. Click and participation events
 * re-bind the CTA presenter, and the listener detaches itself after participation. unbindNativeAd
 * removes that listener and then clears the ad and the clickable views through dispose.
 */
package com.zenvitec.selberen.benefit.nativead2.internal.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.selberen.benefit.core.models.Creative
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2View
import com.zenvitec.selberen.benefit.presentation.BuzzImageLoader
import com.zenvitec.selberen.benefit.presentation.media.CtaPresenter
import com.zenvitec.selberen.benefit.presentation.media.CtaView
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult
import com.zenvitec.imageloader.Options
import com.zenvitec.imageloader.imageLoaderOptions
import com.zenvitec.lib.BuzzLog

/**
 * Only the constructor properties take part in equals, hashCode and copy, so the presenter and
 * listener declared in the body are created fresh for every instance, including copies.
 */
internal data class NativeAd2ViewComponents(
    val nativeAd2View: NativeAd2View,
    val mediaView: MediaView,
    val ctaView: CtaView,
    val titleTextView: TextView,
    val descriptionTextView: TextView,
    val iconImageView: ImageView,
    val customNativeOverlayViewLayout: ViewGroup?,
    val sponsoredLayout: ViewGroup?,
    val clickableViews: List<View>,
) {
    /**
     * Created once per instance and reused for every ad bound to these views.
     */
    private val ctaPresenter = CtaPresenter(ctaView)

    /**
     * Held in a field so that the same object added in bindNativeAd can be removed in
     * unbindNativeAd.
     */
    private val nativeAdEventListenerForCtaPresenter =
        object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {
            }

            override fun onClicked(nativeAd: NativeAd) {
                bindCtaPresenter(nativeAd)
            }

            override fun onParticipated(nativeAd: NativeAd) {
                // After participation the CTA is re-bound one last time and the listener detaches,
                // so later clicks no longer re-bind it until bindNativeAd registers the listener
                // again.
                bindCtaPresenter(nativeAd)
                nativeAd.removeNativeAdEventListener(this)
            }

            override fun onRewardRequested(nativeAd: NativeAd) {
            }

            override fun onRewarded(
                nativeAd: NativeAd,
                nativeAdRewardResult: RewardResult,
            ) {
            }
        }

    private fun bindCtaPresenter(nativeAd: NativeAd) {
        ctaPresenter.bind(nativeAd)
    }

    private fun updateClickableViews() {
        // Building a new list leaves the constructor list unchanged and keeps repeated binds from
        // piling up duplicates. For example, two caller views plus a sponsored layout give eight
        // views, and seven without sponsoredLayout. The overlay layout is never added.
        val clickableViewsCopy = clickableViews.toMutableList()
        clickableViewsCopy.add(mediaView)
        clickableViewsCopy.add(ctaView)
        clickableViewsCopy.add(titleTextView)
        clickableViewsCopy.add(descriptionTextView)
        clickableViewsCopy.add(iconImageView)
        sponsoredLayout?.let {
            clickableViewsCopy.add(it)
        }
        nativeAd2View.setClickableViews(clickableViewsCopy)
    }

    private fun bindMediaView(nativeAd: NativeAd) {
        mediaView.setCreative(nativeAd.getAd().creative)
        nativeAd2View.setMediaView(mediaView)
    }

    private fun registerEventListener(nativeAd: NativeAd) {
        nativeAd.addNativeAdEventListener(nativeAdEventListenerForCtaPresenter)
    }

    private fun setVisibility(nativeAd: NativeAd) {
        val creative = nativeAd.getAd().creative
        val type = creative?.type
        val iconImageUrl = nativeAd.getAd().iconUrl
        // A missing title or description becomes empty text, so text from a previously bound ad
        // does not stay on screen.
        val title = nativeAd.getAd().title ?: ""
        val description = nativeAd.getAd().description ?: ""

        // A null creative gives a null type, which takes the else branch and shows the text and
        // icon.
        if (Creative.Type.IMAGE == type) {
            titleTextView.visibility = View.GONE
            descriptionTextView.visibility = View.GONE
            iconImageView.visibility = View.GONE
        } else {
            titleTextView.visibility = View.VISIBLE
            descriptionTextView.visibility = View.VISIBLE
            iconImageView.visibility = View.VISIBLE

            titleTextView.text = title
            descriptionTextView.text = description
            BuzzImageLoader(iconImageView.context).displayImage(
                iconImageUrl,
                iconImageView,
                imageLoaderOptions {
                    imageLoaderListener =
                        object : Options.ImageLoaderListener {
                            override fun onStart() {
                                // INVISIBLE keeps the icon's space in the layout while it loads,
                                // an error collapses it with GONE, and success makes it visible.
                                iconImageView.visibility = View.INVISIBLE
                            }

                            override fun onError(e: Exception) {
                                iconImageView.visibility = View.GONE
                            }

                            override fun onSuccess() {
                                iconImageView.visibility = View.VISIBLE
                            }
                        }
                },
            )
        }
    }

    fun bindNativeAd(
        nativeAd: NativeAd,
        viewModel: NativeAd2ViewModel,
    ) {
        BuzzLog.d("TRACK_DEBUG", "[Overlay] NativeAd2ViewComponents bindNativeAd nativeAd: ${nativeAd.title}")
        registerEventListener(nativeAd)
        bindMediaView(nativeAd)
        bindCtaPresenter(nativeAd)
        setVisibility(nativeAd)
        // The ad and view model are set on the view before updateClickableViews runs as the final
        // step.
        nativeAd2View.setNativeAd(nativeAd)
        nativeAd2View.setViewModel(viewModel)
        nativeAd2View.setNativeOverlay(customNativeOverlayViewLayout)
        updateClickableViews()
    }

    /**
     * This does not remove the CTA listener from the ad, and unbindNativeAd does that before
     * calling here.
     */
    fun dispose() {
        nativeAd2View.setNativeAd(null)
        nativeAd2View.clearClickableViews()
    }

    fun unbindNativeAd(nativeAd: NativeAd) {
        // This is the same object registerEventListener added, so the removal matches that
        // registration.
        nativeAd.removeNativeAdEventListener(nativeAdEventListenerForCtaPresenter)
        dispose()
    }
}

/*
 * Binds one NativeAd at a time onto views collected by the Builder. It sets the creative on the
 * media view, then either hides the title, description and icon or fills them, depending on
 * whether the creative is an image. It registers the non-null views as clickable on the
 * NativeAdView and attaches an event listener that rebinds a CtaPresenter on click, and again one
 * second after participation. The last ad and listener are kept so that a later bind or unbind can
 * detach the old listener before anything else uses the binder.
 */
package com.zenvitec.selberen.benefit.presentation.nativead

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvitec.selberen.benefit.core.models.Creative
import com.zenvitec.selberen.benefit.presentation.BuzzImageLoader
import com.zenvitec.selberen.benefit.presentation.media.CtaPresenter
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult
import com.zenvitec.selberen.benefit.presentation.media.CtaView
import com.zenvitec.imageloader.Options
import com.zenvitec.imageloader.imageLoaderOptions

import kotlin.jvm.internal.Ref

/**
 * Combines [MediaView], [CtaView], title and description [TextView]s, icon [ImageView],
 * sponsored [ViewGroup] and clickable views to bind a native ad.
 * Use [Builder] to create ad view.
 */
class NativeAdViewBinder private constructor(
    private val nativeAdView: NativeAdView,
    private val mediaView: MediaView,
    private val ctaView: CtaView?,
    private val titleTextView: TextView?,
    private val descriptionTextView: TextView?,
    private val iconImageView: ImageView?,
    private val sponsoredLayout: ViewGroup?,
    private val clickableViews: List<View>,
) {
    /**
     * Both fields are assigned together at the end of bind, so the listener can later be removed
     * from the same ad it was added to.
     */
    private var boundAd: NativeAd? = null
    private var boundListener: NativeAdEventListener? = null

    /**
     * Unbinds [NativeAd] to view.
     */
    fun unbind() {
        nativeAdView.setNativeAd(null)
        nativeAdView.clearClickableViews()
        // The views are cleared even when nothing was bound; if either field is null the method
        // returns here and leaves the fields unchanged.
        val ad = boundAd ?: return
        val listener = boundListener ?: return
        ad.removeNativeAdEventListener(listener)
        boundAd = null
        boundListener = null
    }

    /**
     * Binds [NativeAd] to view.
     */
    fun bind(nativeAd: NativeAd) {
        val ad = nativeAd.getAd()
        // This is null when the ad has no creative, so such an ad takes the non-image branch below
        // and shows its title, description and icon.
        val adType = nativeAd.getAd().creative?.type

        mediaView.setCreative(ad.creative)
        // The ref lets the posted runnable and the event listener share one presenter; without a
        // ctaView the element stays null, so every later CTA rebind is a no-op.
        val ctaPresenterRef = Ref.ObjectRef<CtaPresenter>()
        ctaView?.let { ctaView ->
            ctaPresenterRef.element = CtaPresenter(ctaView)
            // The presenter is bound later, from the view's message queue, rather than during this
            // call.
            ctaView.post(Runnable {
                bindCtaPresenter(ctaPresenterRef, nativeAd)
            })
        }
        // The list accepts nulls so that optional views can be added unchecked; filterNotNull
        // below drops the absent ones, giving for example [media, sponsored] when only those two
        // are set.
        val clickableViews = arrayListOf<View?>()
        with(clickableViews) {
            add(this@NativeAdViewBinder.ctaView)
            add(mediaView)
            add(sponsoredLayout)
            addAll(this@NativeAdViewBinder.clickableViews)
        }

        // For image creatives the text and icon views are hidden and are also left out of the
        // clickable views.
        if (Creative.Type.IMAGE == adType) {
            titleTextView?.visibility = View.GONE
            iconImageView?.visibility = View.GONE
            descriptionTextView?.visibility = View.GONE
        } else {
            titleTextView?.visibility = View.VISIBLE
            iconImageView?.visibility = View.VISIBLE
            descriptionTextView?.visibility = View.VISIBLE
            titleTextView?.text = ad.title
            descriptionTextView?.let {
                it.maxLines
                it.text = "${ad.description}\n"
            }
            iconImageView?.let { iconView ->
                val imageLoader = BuzzImageLoader(iconView.context)
                // While loading, the icon is INVISIBLE and keeps its space; on success it becomes
                // VISIBLE, and on error it is GONE, so the layout closes the gap.
                imageLoader.displayImage(ad.iconUrl, iconView, imageLoaderOptions {
                    setImageLoaderListener(object : Options.ImageLoaderListener {
                        override fun onStart() {
                            iconView.visibility = View.INVISIBLE
                        }

                        override fun onSuccess() {
                            iconView.visibility = View.VISIBLE
                        }

                        override fun onError(e: Exception) {
                            iconView.visibility = View.GONE
                        }
                    })
                })
            }

            clickableViews.add(titleTextView)
            clickableViews.add(iconImageView)
            clickableViews.add(descriptionTextView)
        }
        // The media view and clickable views are handed over before the ad itself is set on the
        // NativeAdView.
        nativeAdView.setMediaView(mediaView)
        nativeAdView.setClickableViews(clickableViews.filterNotNull())
        nativeAdView.setNativeAd(nativeAd)
        val nativeAdEventListener = object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {}

            override fun onClicked(nativeAd: NativeAd) {
                ctaPresenterRef.element?.bind(nativeAd)
            }

            override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult) {}

            override fun onRewardRequested(nativeAd: NativeAd) {}

            override fun onParticipated(nativeAd: NativeAd) {
                // Handler() uses the looper of the thread delivering this callback; the CTA is
                // rebound after 1000 ms, and the listener then removes itself, but boundListener
                // still refers to it.
                Handler().postDelayed(Runnable {
                    bindCtaPresenter(ctaPresenterRef, nativeAd)
                }, 1000L)
                nativeAd.removeNativeAdEventListener(this)
            }
        }
        // Detaching the previous ad's listener stops an ad bound earlier from driving this
        // binder's CTA presenter after a rebind.
        boundListener?.let { boundAd?.removeNativeAdEventListener(it) }
        nativeAd.addNativeAdEventListener(nativeAdEventListener)
        boundAd = nativeAd
        boundListener = nativeAdEventListener
    }

    /**
     * [NativeAdViewBinder] builder.
     */
    data class Builder(private val nativeAdView: NativeAdView, private val mediaView: MediaView) {
        /**
         * Every optional view defaults to null, and build passes nulls through unchanged; as a
         * data class, equality uses only nativeAdView and mediaView.
         */
        private var ctaView: CtaView? = null
        private var titleTextView: TextView? = null
        private var descriptionTextView: TextView? = null
        private var iconImageView: ImageView? = null
        private var sponsoredLayout: ViewGroup? = null
        /**
         * build passes this same list instance to the binder, so views added after build still
         * appear the next time bind runs.
         */
        private val clickableViews = arrayListOf<View>()

        /**
         * Sets title [TextView].
         */
        fun titleTextView(titleTextView: TextView) = apply { this.titleTextView = titleTextView }

        /**
         * Sets call to action [CtaView].
         */
        fun ctaView(ctaView: CtaView) = apply { this.ctaView = ctaView }

        /**
         * Sets description [TextView].
         */
        fun descriptionTextView(descriptionTextView: TextView) =
            apply { this.descriptionTextView = descriptionTextView }

        /**
         * Sets icon [ImageView].
         */
        fun iconImageView(iconImageView: ImageView) = apply { this.iconImageView = iconImageView }

        /**
         * Sets sponsored [ViewGroup].
         */
        fun sponsoredLayout(adChoiceLayout: ViewGroup) =
            apply { this.sponsoredLayout = adChoiceLayout }

        /**
         * Adds more clickable view such as a CTA button.
         */
        fun addClickableView(view: View) = apply { this.clickableViews.add(view) }

        /**
         * Creates a [NativeAdViewBinder].
         */
        fun build(): NativeAdViewBinder {
            return NativeAdViewBinder(
                nativeAdView,
                mediaView,
                ctaView,
                titleTextView,
                descriptionTextView,
                iconImageView,
                sponsoredLayout,
                clickableViews
            )
        }
    }

    companion object {
        /**
         * This does nothing when no CtaPresenter was created because the binder has no ctaView.
         */
        private fun bindCtaPresenter(ctaPresenterRef: Ref.ObjectRef<CtaPresenter>, nativeAd: NativeAd) {
            ctaPresenterRef.element?.bind(nativeAd)
        }
    }
}

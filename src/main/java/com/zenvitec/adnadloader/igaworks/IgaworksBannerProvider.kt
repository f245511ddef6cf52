/*
 * Loads a 300x250 banner through the AdPopcornSSP SDK as an RxJava Single, then moves that banner
 * into a binder's media container. load builds and configures the SDK banner in the companion
 * helper. The helper's receive callback stores the banner in bannerAd and then emits it, so bind
 * only works after a successful load. bind hides everything in the container and re-shows the
 * chain of views from the media container upward. It then reparents the banner and replaces the
 * load-time listener with one that forwards later events to the binder. Pause and resume pass
 * through to the held banner; onDestroy stops it and drops the reference.
 */
package com.zenvitec.adnadloader.igaworks

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.AdSize
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class IgaworksBannerProvider(
    private val adnAdLoadData: AdnAdLoadData,
) : SdkBannerProvider {

    /**
     * Set only by the load callback on success, and cleared on any receive failure or on destroy;
     * bind treats null as no fill.
     */
    private var bannerAd: AdPopcornSSPBannerAd? = null

    /**
     * Each subscription builds a new banner, and the Single resolves from the SDK's receive
     * callback rather than when loadAd returns.
     */
    override fun load(context: Context): Single<View> {
        return Single.create { emitter ->
            createBannerAd(context, this, emitter)
        }
    }

    @SuppressLint("CheckResult")
    override fun bind(context: Context, viewBinder: AdnBannerViewBinder) {
        // Binding goes ahead only when a loaded ad is held. Otherwise the failure is
        // reported and no views are touched.
        if (bannerAd == null) {
            viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("No fill"))
            return
        }

        // Placement comes after the hide pass, so the recursive hiding does not run over the
        // banner at its new position.
        prepareContainer(viewBinder)
        bannerAd?.apply {
            // The SDK view may still sit in a previous container, and addView throws if the child
            // already has a parent.
            detachFromParent(this)
            placeBanner(viewBinder, this)
            viewBinder.bannerAdEventListener?.onAdLoaded()
        }
        // Replaces the listener set during load, so later receive callbacks from refreshes go to
        // this binder instead of the already finished emitter.
        bannerAd?.setBannerEventCallbackListener(object : IBannerEventCallbackListener {
            override fun OnBannerAdReceiveSuccess() {
                viewBinder.bannerAdEventListener?.onAdLoaded()
            }

            override fun OnBannerAdReceiveFailed(errorCode: SSPErrorCode?) {
                // Clearing the held ad on a failed refresh makes the next bind report no fill
                // instead of reattaching a failed banner.
                bannerAd = null
                viewBinder.bannerAdEventListener?.onAdFailed(
                    IgaworksException(
                        errorCode?.errorMessage
                    )
                )
            }

            override fun OnBannerAdClicked() {
                viewBinder.bannerAdEventListener?.onAdClicked()
            }
        })
    }

    override fun onDestroy() {
        bannerAd?.stopAd()
        bannerAd = null
    }

    override fun onPause() {
        bannerAd?.onPause()
    }

    override fun onResume() {
        bannerAd?.onResume()
    }


    companion object {
        private fun createBannerAd(
            context: Context,
            provider: IgaworksBannerProvider,
            emitter: SingleEmitter<View>,
        ) {
            if (!AdPopcornSSP.isInitialized(context)) AdPopcornSSP.init(context)

            val bannerAd = AdPopcornSSPBannerAd(context)
            bannerAd.setPlacementId(provider.adnAdLoadData.placementId)
            bannerAd.setAdSize(AdSize.BANNER_300x250)
            // A refresh time is passed to the SDK here; the listener installed in bind handles the
            // receive callbacks that follow.
            bannerAd.setRefreshTime(30)

            bannerAd.setBannerEventCallbackListener(object : IBannerEventCallbackListener {
                override fun OnBannerAdReceiveSuccess() {
                    // The ad is stored before emitting, so a subscriber that calls bind from
                    // onSuccess already finds it.
                    provider.bannerAd = bannerAd
                    emitter.onSuccess(bannerAd)
                }

                override fun OnBannerAdReceiveFailed(errorCode: SSPErrorCode?) {
                    provider.bannerAd = null
                    // tryOnError drops the error when the subscriber has already disposed, instead
                    // of sending it to the global RxJava error handler.
                    emitter.tryOnError(IgaworksException(errorCode?.errorMessage))
                    // The listener is cleared first so no later SDK event reaches this finished
                    // emitter, and then the failed ad is stopped.
                    bannerAd.setBannerEventCallbackListener(null)
                    bannerAd.stopAd()
                }

                override fun OnBannerAdClicked() {
                }
            })
            bannerAd.loadAd()
        }
    }

    /**
     * Clears the media container, adds the banner and centres it. In a FrameLayout it uses
     * gravity; in a ConstraintLayout it pins all four edges to the parent; any other container
     * type keeps default params. The casts rely on addView having created params of the
     * container's own type.
     */
    private fun placeBanner(viewBinder: AdnBannerViewBinder, bannerAd: View) {
        viewBinder.mediaViewContainer.removeAllViews()
        viewBinder.mediaViewContainer.addView(bannerAd)
        if (viewBinder.mediaViewContainer is FrameLayout) {
            (bannerAd.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
                bannerAd.layoutParams = this
            }
        } else if (viewBinder.mediaViewContainer is ConstraintLayout) {
            (bannerAd.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
                bannerAd.layoutParams = this
            }
        }
    }

    private fun detachFromParent(adView: View) {
        val parent = adView.parent
        if (parent is ViewGroup) parent.removeView(adView)
    }

    /**
     * Hides every descendant of containerView, then makes mediaViewContainer and each View
     * ancestor visible, so only that path stays shown. The walk stops at the first parent that is
     * not a View, such as the view root.
     */
    private fun prepareContainer(viewBinder: AdnBannerViewBinder) {
        hideChildren(viewBinder.containerView)

        var view: View? = viewBinder.mediaViewContainer
        while (view != null) {
            view.visibility = View.VISIBLE
            val parent = view.parent
            view = if (parent is View) parent else null
        }
    }

    /**
     * Depth-first recursion over the whole subtree; GONE also removes each child from layout.
     */
    private fun hideChildren(viewGroup: ViewGroup) {
        for (index in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(index)
            child.visibility = View.GONE
            if (child is ViewGroup) hideChildren(child)
        }
    }
}

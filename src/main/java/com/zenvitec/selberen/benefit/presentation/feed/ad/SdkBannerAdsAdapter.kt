/*
 * Shows one third-party banner ad inside a feed list cell. The adapter reports no items and its
 * standard bind is empty, so callers drive it through the four-argument onBindViewHolder. That
 * overload copies the session provider and launcher onto the holder, then either collapses the
 * cell or hands the ad and provider to bindBannerView. The holder keeps the cell collapsed while
 * the provider loads. On load it expands the cell with a fade and starts impression tracking; on
 * failure it collapses and clears the cell. clear() runs before every bind and on recycle,
 * releasing the provider, media views, interactor and tracker.
 */
package com.zenvitec.selberen.benefit.presentation.feed.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.selberen.benefit.presentation.Launcher
import com.zenvitec.selberen.benefit.presentation.common.CampaignInteractor
import com.zenvitec.selberen.benefit.presentation.common.ImpressionTracker
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd

import io.reactivex.disposables.CompositeDisposable

/**
 * SDK banner(ADN) adapter.
 * This adapter directly interacts with a NativeAd object, which contains an custom ad.
 */
internal class SdkBannerAdsAdapter: RecyclerView.Adapter<SdkBannerAdsAdapter.ViewHolder>() {
    /**
     * Reports the outcome of one bind: onError for a missing provider or a failed load, onSuccess
     * once the banner has loaded and been shown.
     */
    interface SdkBannerRequestListener {
        fun onError()
        fun onSuccess()
    }

    class ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.zenvitec_feed_view_feed_banner, parent, false)
                return ViewHolder(view)
            }
        }

        /**
         * Applied to all four sides when the cell is shown; hideItemView sets the margins back to
         * zero so a collapsed cell takes no space.
         */
        private val margin = itemView.context.resources.getDimensionPixelSize(com.zenvitec.buzzresource.R.dimen.zenvitec_phantombox_space_16)

        private var campaignInteractor: CampaignInteractor? = null
        private var bannerProvider: SdkBannerProvider? = null
        private var impressionTracker: ImpressionTracker? = null
        /**
         * Assigned by the adapter before each bind and read by initCampaignInteractor, so it must
         * be set before bindBannerView runs.
         */
        var biSessionProvider: BiSessionProvider? = null
        var launcher: Launcher? = null

        /**
         * Looks the views up inside rootView, so these ids must exist in the inflated banner
         * layout.
         */
        private fun createBannerBinder(rootView: FrameLayout, listener: SdkBannerProvider.BannerAdEventListener): AdnBannerViewBinder {
            return AdnBannerViewBinder.Builder(rootView,
                rootView.findViewById(R.id.mediaViewContainer))
                .setTitleTextView(rootView.findViewById(R.id.textTitle))
                .setBodyTextView(rootView.findViewById(R.id.textDescription))
                .setIconView(rootView.findViewById(R.id.imageIcon))
                .setCtaView(rootView.findViewById(R.id.ctaTextView))
                .setBannerAdEventListener(listener)
                .build()
        }

        internal fun showWithFadeIn() {
            showItemView()
            val animation = AnimationUtils.loadAnimation(itemView.context,
                com.zenvitec.buzzresource.R.anim.zenvitec_fade_in_short
            )
            (itemView as FrameLayout).startAnimation(animation)
            // Resumes the provider stored by bindBannerView; this pairs with the onPause call in
            // clear().
            bannerProvider?.onResume()
        }

        private fun initCampaignInteractor() {
            campaignInteractor = CampaignInteractor(itemView.context,
                biSessionProvider,
                SelbeRenBenefitBase.instance.core.campaignEventDispatcher,
                launcher ?: SelbeRenBenefitBase.instance.launcher)
        }

        private fun showItemView() {
            val params: ViewGroup.MarginLayoutParams =
                itemView.layoutParams as ViewGroup.MarginLayoutParams

            with(params) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setMargins(margin, margin, margin, margin)
            }

            itemView.layoutParams = params
            itemView.visibility = View.VISIBLE
        }

        fun bindBannerView(nativeAd: NativeAd, bannerProvider: SdkBannerProvider, listener: SdkBannerRequestListener?) {
            val rootView = itemView as FrameLayout
            // Clears first so the previous provider is paused and the previous tracker destroyed
            // before their views are removed.
            clear()
            rootView.removeAllViews()
            val bannerViewContainer = LayoutInflater
                .from(rootView.context)
                .inflate(R.layout.zenvitec_feed_view_feed_adn_banner, rootView)
            initCampaignInteractor()
            // The cell stays collapsed until onAdLoaded expands it, so a slow or failed load never
            // shows an empty cell.
            hideItemView()

            // Stored after clear() so that a later clear, on failure or recycle, pauses this
            // provider.
            this.bannerProvider = bannerProvider

            bannerProvider.bind(bannerViewContainer.context,
                createBannerBinder(rootView, object: SdkBannerProvider.BannerAdEventListener {
                    override fun onAdClicked() {
                        campaignInteractor?.callClickBeacons(nativeAd.ad.clickBeacons)
                    }
                    override fun onAdFailed(throwable: Throwable) {
                        hideItemView()
                        clear()
                        listener?.onError()
                    }
                    override fun onAdLoaded() {
                        // The isImpressed guard means impression URLs are sent only once per ad,
                        // even if the tracker fires again or the same ad is bound to another cell.
                        impressionTracker =
                            ImpressionTracker(itemView, 0.5f) {
                                if (!nativeAd.isImpressed()) {
                                    nativeAd.markAsImpressed()
                                    campaignInteractor?.impress(nativeAd.ad.impressionUrls)
                                }
                            }
                        showWithFadeIn()
                        listener?.onSuccess()
                    }
                })
            )
        }

        fun clear() {
            bannerProvider?.onPause()
            bannerProvider = null
            (itemView.findViewById<View>(R.id.mediaViewContainer) as? ViewGroup)?.removeAllViews()
            campaignInteractor = null
            impressionTracker?.destroy()
            impressionTracker = null
        }

        fun hideItemView() {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            with(params) {
                height = 0
                setMargins(0, 0, 0, 0)
            }
            itemView.layoutParams = params
            // Zero height together with GONE keeps the cell from taking space or being drawn.
            itemView.visibility = View.GONE
        }

    }

    private val disposables = CompositeDisposable()
    var biSessionProvider: BiSessionProvider? = null
    var launcher: Launcher? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * Left empty because binding needs an ad and a provider, which only the overload below
     * receives.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Clears the holder before it returns to the pool, so a reused cell does not keep a live
        // provider or tracker.
        holder.clear()
        super.onViewRecycled(holder)
    }

    fun onBindViewHolder(holder: ViewHolder, nativeAd: NativeAd, bannerProvider: SdkBannerProvider?, listener: SdkBannerRequestListener?) {
        holder.biSessionProvider = biSessionProvider
        holder.launcher = launcher

        // Without a provider nothing can load, so the cell is collapsed and the error is reported
        // at once, without touching the ad.
        if (bannerProvider == null) {
            hideAndClear(holder)
            listener?.onError()
            return
        }

        holder.bindBannerView(nativeAd, bannerProvider, listener)
    }

    private fun hideAndClear(holder: ViewHolder) {
        holder.hideItemView()
        holder.clear()
    }

    /**
     * Reports no items, so RecyclerView does not request bindings by itself; callers bind holders
     * through the overload.
     */
    override fun getItemCount(): Int = 0

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Disposes the shared disposables when the adapter leaves its RecyclerView.
        disposables.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    companion object {
    }
}

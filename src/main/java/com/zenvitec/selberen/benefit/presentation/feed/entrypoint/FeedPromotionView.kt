/*
 * Renders a feed promotion into host-supplied ad views and connects them to an injected
 * FeedPromotionViewModel. The init block does all the setup: it resolves the feed config and DI
 * component, injects and initializes the view model, puts one shared click handler on the
 * clickable views, starts a visibility tracker for impressions, and subscribes to the view model's
 * streams. Later baseRewardAmount emissions can replace the static title and CTA with plural
 * reward text, and openFeed opens the navigator. clear() undoes the setup and releases
 * subscriptions, listeners and the tracker.
 */
package com.zenvitec.selberen.benefit.presentation.feed.entrypoint

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.presentation.common.VisibilityTracker
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.selberen.benefit.presentation.media.CtaView
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FeedPromotionView(
    feedPromotion: FeedPromotion,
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
     * Assigned only in init, and construction throws if the global config holds no feed config.
     */
    private val feedConfig: FeedConfig

    /**
     * Filled by component.inject(this) in init, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModel: FeedPromotionViewModel

    /**
     * Views that currently hold this object's click listener, so clearClickListeners detaches
     * exactly those.
     */
    private val registeredClickViews: MutableList<View?> = ArrayList()
    private val compositeDisposable = CompositeDisposable()
    private var visibilityTracker: VisibilityTracker? = null

    /**
     * Absent optional views stay in the list as null entries and are skipped when listeners are
     * set.
     */
    private fun collectClickableViews(): List<View?> {
        val result = ArrayList<View?>()
        result.add(ctaView)
        result.add(mediaView)
        result.add(sponsoredLayout)
        result.add(titleTextView)
        result.add(iconImageView)
        result.add(descriptionTextView)
        result.add(nativeAdView)
        result.addAll(customClickableViews)
        return result
    }

    private fun clearClickListeners() {
        for (view in registeredClickViews) {
            view?.setOnClickListener(null)
        }
        registeredClickViews.clear()
    }

    /**
     * Clears the earlier registration first, so views dropped from the new list keep no stale
     * listener.
     */
    private fun setClickableViews(clickableViews: List<View?>) {
        clearClickListeners()
        registeredClickViews.addAll(clickableViews)
        for (view in registeredClickViews) {
            view?.setOnClickListener { clickedView ->
                if (clickedView.context != null) {
                    viewModel.onClick()
                }
            }
        }
    }

    private fun setPublisherIcon(publisherIconDrawableId: Int) {
        iconImageView?.setImageResource(publisherIconDrawableId)
    }

    private fun setTitle(titleId: Int) {
        val context = nativeAdView.getContext()
        if (context == null) {
            return
        }
        titleTextView?.text = context.resources.getString(titleId)
    }

    private fun setCtaText(ctaId: Int) {
        val context = nativeAdView.getContext()
        if (context == null) {
            return
        }
        val string = context.resources.getString(ctaId)
        ctaView?.renderViewRewardNotAvailableState(string)
    }

    /**
     * Applies the static creative, icon, title, description and CTA once, then subscribes. A later
     * reward emission may overwrite the title and CTA. Without a promotion, only the subscriptions
     * are made.
     */
    private fun bindToViewModel() {
        val feedPromotion = viewModel.feedPromotion
        if (feedPromotion != null) {
            setCreativeDrawable(feedPromotion.creativeId)
            setPublisherIcon(feedPromotion.publisherIconId)
            setTitle(feedPromotion.titleId)
            setDescription(feedPromotion.description)
            setCtaText(feedPromotion.ctaId)
        }

        // Upstream work runs on the IO scheduler and results arrive on the main thread because the
        // callbacks touch views. Errors are only logged.
        val subscribe = viewModel
            .openFeed
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { openNavigator(nativeAdView.context) },
                { throwable -> BuzzLog.d("FeedPromotionView", throwable) }
            )
        compositeDisposable.add(subscribe)

        val disposable2 = viewModel
            .baseRewardAmount
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { point -> applyBaseReward(point) },
                { throwable -> BuzzLog.d("FeedPromotionView", throwable) }
            )
        compositeDisposable.add(disposable2)
    }

    private fun setCreativeDrawable(creativeDrawableId: Int) {
        mediaView.setDrawable(creativeDrawableId)
    }

    /**
     * Picks the plural form matching point, then formats point into it. For example, 3 selects the
     * quantity string for 3, and its placeholder becomes 3.
     */
    private fun setRewardTitle(titleId: Int, point: Int) {
        val context = nativeAdView.getContext()
        if (context == null) {
            return
        }
        if (titleTextView != null) {
            val format = context
                .resources
                .getQuantityString(titleId, point)
            titleTextView.text = String.format(format, point)
        }
    }

    private fun setDescription(description: String?) {
        descriptionTextView?.text = description
    }

    /**
     * Uses the same plural lookup as setRewardTitle, and the CTA receives both the formatted text
     * and the raw point.
     */
    private fun setRewardCta(ctaId: Int, point: Int) {
        val context = nativeAdView.getContext()
        if (context == null) {
            return
        }
        val quantityString = context.resources.getQuantityString(ctaId, point)
        val ctaText = String.format(quantityString, point)
        ctaView?.renderViewRewardAvailableState(ctaText, point)
    }

    private fun openNavigator(context: Context) {
        viewModel.navigator?.open(context)
    }

    /**
     * A point of 0 or less restores the non-reward title and CTA, undoing any earlier reward
     * render. For 10, the CTA becomes the ctaWithBaseRewardId text formatted with 10. The title
     * changes only when titleWithBaseRewardId is non-null.
     */
    private fun applyBaseReward(point: Int) {
        val feedPromotion = viewModel.feedPromotion
        if (feedPromotion == null) {
            return
        }

        if (point > 0) {
            val title = feedPromotion.titleWithBaseRewardId
            if (title != null) {
                setRewardTitle(title.toInt(), point)
            }
            setRewardCta(feedPromotion.ctaWithBaseRewardId, point)
        } else {
            setTitle(feedPromotion.titleId)
            setCtaText(feedPromotion.ctaId)
        }
    }

    /**
     * Disposes subscriptions before clearing the view model, so no later emission reaches views
     * that are being reset.
     */
    fun clear() {
        compositeDisposable.clear()
        viewModel.clear()
        clearClickListeners()
        mediaView.setDrawable(null)
        visibilityTracker?.destroy()
        visibilityTracker = null
    }

    /**
     * Must stay after the property declarations above. Kotlin runs initializers in textual order,
     * so registeredClickViews and compositeDisposable would otherwise still be null here.
     */
    init {
        feedConfig = SelbeRenBenefitBase
            .getInstance()
            .getConfig()
            .getFeedConfig() as FeedConfig?
            ?: throw IllegalStateException("Default feed config is not set. Please set feed config using SelbeRenBenefitConfig.Builder")

        // Throws if no FeedComponentProvider is registered under this key.
        val provider = Injection.getProviderMap()["SelbeRenBenefit"] as FeedComponentProvider?
        if (provider == null) {
            throw IllegalStateException("SelbeRenBenefit must be initialized first")
        }
        val component = provider.getFeedComponent(feedConfig.unitId)
        component.inject(this)

        // Initialized before clicks, impressions and streams are wired, so none of them reaches an
        // uninitialized view model.
        viewModel.init(feedPromotion)
        setClickableViews(collectClickableViews())
        visibilityTracker = VisibilityTracker(nativeAdView, 0.5f)
        // Only transitions to visible call onImpressed, and transitions to invisible are ignored.
        visibilityTracker?.addOnVisibilityChangeListener { visible ->
            if (visible) {
                viewModel.onImpressed()
            }
        }
        bindToViewModel()
    }

    companion object {
        /** A registered view's click (ClickDispatcher kind 18). */
        @JvmStatic
        fun i(promotionView: FeedPromotionView, view: View) {
            // Applies the same context check as the listener set in setClickableViews.
            if (view.context != null) promotionView.viewModel.onClick()
        }
    }
}

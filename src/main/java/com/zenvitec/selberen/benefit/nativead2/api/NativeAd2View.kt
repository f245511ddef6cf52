/*
 * Binds a native ad to this view and shows an overlay on top of it. The overlay is re-checked when
 * the view is attached or detached, when window focus changes, and when the bound ad reports
 * participation. Each of these goes through updateActualVisibility, which runs a coroutine that
 * asks NativeOverlayViewModel whether to show the overlay, using the current ad and the next ad
 * peeked from NativeAd2ViewModel. If the overlay ends up hidden while the ad is on screen, the
 * view asks its event listener for the next ad, but only when canRefreshNativeAd2 says the current
 * ad is used up. Until setViewModel, setNativeAd2ViewEventListener and setNativeOverlay are
 * called, their fields stay null and the steps that use them are skipped.
 */
package com.zenvitec.selberen.benefit.nativead2.api

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenvitec.selberen.benefit.core.models.Ad
import com.quavibex.secondhandstore.R
import com.zenvitec.selberen.benefit.nativead.domain.NativeType
import com.zenvitec.selberen.benefit.nativead.presentation.NativeOverlayView
import com.zenvitec.selberen.benefit.nativead.presentation.NativeOverlayViewModel
import com.zenvitec.selberen.benefit.nativead.presentation.OnOverlayClickListener
import com.zenvitec.selberen.benefit.nativead2.internal.presentation.NativeAd2ViewEventListener
import com.zenvitec.selberen.benefit.nativead2.internal.presentation.NativeAd2ViewModel
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NativeAd2View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeAdView(context, attributeSet, defStyleAttr) {

    /**
     * Used only to peek at the next ad when the overlay state is decided.
     */
    private var viewModel: NativeAd2ViewModel? = null
    /**
     * Receives tryLoadingNextAd from refreshIfPossible.
     */
    private var eventListener: NativeAd2ViewEventListener? = null

    /**
     * Created once by setNativeOverlay; while it is null, every overlay call is skipped.
     */
    private var overlayView: NativeOverlayView? = null
    /**
     * Mirrors attach state; isAttachedAndFocused needs it together with window focus.
     */
    private var attachedToWindow: Boolean = false
    private var feedPromotionViewFlag: Boolean = false
    /**
     * The last ad that participationListener was added to, kept so the listener can be removed
     * when a different ad is bound.
     */
    private var listenedAd: NativeAd? = null

    /** One listener per view, moved from the previous ad to the new one. */
    private val participationListener = object : NativeAdEventListener {
        override fun onImpressed(nativeAd: NativeAd) {
        }

        override fun onClicked(nativeAd: NativeAd) {
        }

        override fun onParticipated(nativeAd: NativeAd) {
            // An identity check: participation events from any ad other than the one now held in
            // nativeAd are ignored.
            if (nativeAd !== this@NativeAd2View.nativeAd) return
            BuzzLog.d(TAG, "onParticipated: ${nativeAd.title}")
            // Runs the overlay check in participated mode, where a negative answer does not hide
            // an overlay that is already shown.
            onAdParticipated()
        }

        override fun onRewarded(
            nativeAd: NativeAd,
            nativeAdRewardResult: RewardResult
        ) {
        }

        override fun onRewardRequested(nativeAd: NativeAd) {
        }

    }

    override val nativeType: NativeType = NativeType.NATIVE2

    /**
     * Each view has its own instance for NATIVE2. Overlay content and the remote config check are
     * read through NativeOverlayViewModel's companion instead.
     */
    private val overlayViewModel = NativeOverlayViewModel(nativeType)

    /**
     * The hasFocus argument is only logged; the update reads the focus state again through
     * isAttachedAndFocused.
     */
    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        BuzzLog.d(TAG, "[Overlay] addOnWindowFocusChangeListener -> $hasFocus title = ${nativeAd?.title}")
        updateActualVisibility(false)
    }

    private val overlayClickListener = object : OnOverlayClickListener {
        override fun onOverlayClick() {
            // Acts only when both an ad and a navigator unit id exist. Otherwise the click does
            // nothing. It navigates first, then reports the click, then hides the overlay.
            nativeAd?.let { ad ->
                selbeRenNavigator?.unitId?.let { unitId ->
                    navigateToFeed(
                        NativeOverlayViewModel.nativeOverlayContent?.deeplink,
                        NativeOverlayViewModel.nativeOverlayContent?.contentType
                    )

                    overlayViewModel.onOverlayClick(ad, unitId)

                    overlayView?.setOverlayGone()
                }
            }
        }
    }

    /**
     * Setting true hides an existing overlay at once. Setting false does not show it again, and
     * updateOverlayVisibility itself never reads this flag.
     */
    override var isFeedPromotionView: Boolean
        get() = feedPromotionViewFlag
        set(value) {
            feedPromotionViewFlag = value

            if (value) {
                BuzzLog.d(TAG, "[Overlay] set isFeedPromotionView to true ->")
                overlayView?.visibility = View.GONE
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is set before the focus listener is added, and setting it already triggers one
        // overlay check.
        setAttachedToWindow(true)
        viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setAttachedToWindow(false)
        viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
    }

    override fun onClickEvent(): Boolean {
        // unitId and lifecycleScope may be null here; they are passed on as they are.
        nativeAd?.let { ad ->
            overlayViewModel.onNativeAdClicked(ad, selbeRenNavigator?.unitId, lifecycleScope)
        }
        return true
    }

    /**
     * Does nothing when no ad is bound, when the ad is not used up, or when no event listener is
     * set.
     */
    fun refreshIfPossible() {
        BuzzLog.d(TAG, "[Native 2.0] refreshIfPossible")
        nativeAd?.let { ad ->
            val shouldRefresh = canRefreshNativeAd2(ad)
            if (shouldRefresh) {
                eventListener?.tryLoadingNextAd()
            }
        }
    }

    /**
     * A listener is registered only when the ad differs from the last one listened to. Only
     * participation of the currently bound ad is acted on, and it re-evaluates the overlay in
     * participated mode.
     */
    override fun setNativeAd(nativeAd: NativeAd?) {
        super.setNativeAd(nativeAd)
        // Compares by reference, so binding the same instance again adds no second listener.
        // Binding null leaves the listener on the previous ad, where the identity check in
        // onParticipated ignores it. The listener is removed from the old ad before it is added to
        // the new one, so it stays on one ad at a time.
        if (nativeAd != null && nativeAd !== listenedAd) {
            listenedAd?.removeNativeAdEventListener(participationListener)
            listenedAd = nativeAd
            nativeAd.addNativeAdEventListener(participationListener)
        }
    }

    internal fun setNativeAd2ViewEventListener(eventListener: NativeAd2ViewEventListener?) {
        this.eventListener = eventListener
    }

    internal fun setViewModel(viewModel: NativeAd2ViewModel) {
        this.viewModel = viewModel
    }

    internal fun setNativeOverlay(customOverlayViewLayout: ViewGroup?) {
        // Runs once: a later call returns here even if it passes a different layout.
        if (overlayView != null) {
            return
        }

        val view = NativeOverlayView(context)

        // With no custom layout the overlay becomes a child of this view; otherwise it is added
        // into the given layout with a different background.
        if (customOverlayViewLayout == null) {
            view.setBackgroundResource(R.drawable.buzz_native_overlay_default_background)
            addView(view)
        } else {
            view.setBackgroundResource(R.drawable.buzz_native_overlay_custom_background)
            customOverlayViewLayout.addView(view)
        }

        overlayView = view

        // A disabled config only logs a warning; the overlay stays attached.
        checkOverlayRemoteConfig()
    }

    /**
     * Null when the view tree has no lifecycle owner. updateActualVisibility then launches
     * nothing.
     */
    internal val lifecycleScope: CoroutineScope?
        get() = findViewTreeLifecycleOwner()?.lifecycleScope

    private fun updateActualVisibility(isParticipated: Boolean) {
        // Visibility is captured when the call is made, but nativeAd is read again when the
        // coroutine runs.
        val isNativeAdVisible = isAttachedAndFocused()
        lifecycleScope?.launch {
            val nativeAd = nativeAd ?: return@launch

            BuzzLog.d(
                TAG,
                "[Overlay] $TAG updateActualVisibility 네이티브 가시성 변경 -> " +
                        "오버레이 상태 업데이트" + "\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}" +
                        "\n\tisNativeAdVisible: $isNativeAdVisible nativeOverlayView: $overlayView" + "\n"
            )

            val overlayVisibilityUpdateSuccess =
                updateOverlayVisibility(nativeAd, isNativeAdVisible, isParticipated)
            // Example: the ad is attached and focused, and the overlay view model says no overlay.
            // setOverlayGone runs, the result is false, and refreshIfPossible is tried. If the ad
            // is not visible, no refresh is tried.
            if (!overlayVisibilityUpdateSuccess) {
                BuzzLog.d(
                    TAG,
                    "[Overlay] $TAG updateActualVisibility 네이티브 가시성 변경 오버레이 띄우기 실패 " +
                            "isNativeAdVisible = $isNativeAdVisible" +
                            "\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}" + "\n"
                )
                if (isNativeAdVisible) {
                    BuzzLog.d(
                        TAG,
                        "[Overlay] $TAG updateActualVisibility 광고 갱신 시도" +
                                "\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}" + "\n"
                    )
                    refreshIfPossible()
                }
            }
        }
    }

    private fun isAttachedAndFocused(): Boolean = attachedToWindow && hasWindowFocus()

    /**
     * Returns true only when the ad is visible and the overlay view is VISIBLE after the update.
     * It returns false early, without touching the overlay, when there is no unit id.
     */
    private suspend fun updateOverlayVisibility(
        nativeAd: NativeAd,
        isNativeAdVisible: Boolean,
        isParticipated: Boolean
    ): Boolean {
        val nextNativeAd = viewModel?.peekNextNativeAd()
        val nnBuzzNavigator = selbeRenNavigator?.unitId ?: return false
        val shouldShowOverlay = if (!isParticipated) {
            overlayViewModel.updateOverlayState(
                nativeAd,
                nextNativeAd,
                nnBuzzNavigator,
                isNativeAdVisible
            )
        } else {
            overlayViewModel.updateParticipatedOverlayState(
                nativeAd,
                nextNativeAd,
                nnBuzzNavigator,
                isNativeAdVisible
            )
        }

        BuzzLog.d(
            TAG,
            "[Overlay] showOverlayIfPossible: " +
                    "shouldShowOverlay = $shouldShowOverlay " +
                    "isNativeAdVisible: $isNativeAdVisible " +
                    "isParticipated = $isParticipated" +
                    "\n\t(id) title: (${nativeAd.id}) ${nativeAd.title}" + "\n"
        )

        if (shouldShowOverlay) {
            overlayView?.showOverlayIfPossible(
                NativeOverlayViewModel.nativeOverlayContent,
                nativeAd,
                selbeRenNavigator?.unitId,
                overlayClickListener,
                height
            )
        } else if (!isParticipated) {
            overlayView?.setOverlayGone()
        }

        // A null overlayView makes this false, so the caller may try a refresh.
        val isOverlayVisible = overlayView?.visibility == View.VISIBLE
        val result = isNativeAdVisible && isOverlayVisible

        BuzzLog.d(
            "TRACK_DEBUG",
            "showOverlayIfPossible: result = $result, isNativeAdVisible = $isNativeAdVisible, visibility = $isOverlayVisible"
        )

        return result
    }

    private fun setAttachedToWindow(value: Boolean) {
        attachedToWindow = value
        BuzzLog.d(TAG, "[Overlay] set attachedToWindow to $value ->")
        updateActualVisibility(false)
    }

    private fun checkOverlayRemoteConfig() {
        val nativeAdUnitId = nativeAd?.unitId
        val unitId = selbeRenNavigator?.unitId
        if (!NativeOverlayViewModel.nativeOverlayRemoteConfigEnabled(
                nativeType,
                nativeAdUnitId,
                unitId
            )
        ) {
            BuzzLog.w(TAG, "[Overlay] Native Overlay remote config is disabled.")
        }
    }

    private fun onAdParticipated() {
        updateActualVisibility(true)
    }

    companion object {
        private const val TAG = "NativeAd2View"

        /**
         * The ad counts as used up when any one of these holds: it is participated, it is
         * rewarded, it was clicked with reward status RECEIVED, or it was clicked with both reward
         * and actionReward at 0. Example: clicked, reward 0, actionReward 0 gives true even
         * without participation. An unclicked ad that is neither participated nor rewarded gives
         * false.
         */
        internal fun canRefreshNativeAd2(nativeAd: NativeAd): Boolean {
            val alreadyParticipatedAd =
                nativeAd.isClicked && nativeAd.ad.rewardStatus == Ad.RewardStatus.RECEIVED
            val nonRewardContent =
                nativeAd.ad.reward == 0 && nativeAd.ad.actionReward == 0 && nativeAd.isClicked
            val result =
                nativeAd.isParticipated || nativeAd.isRewarded || alreadyParticipatedAd || nonRewardContent
            BuzzLog.d(
                "NativeAd2View",
                "canRefreshNativeAd2: $result\n" +
                        "\t(id) title: (${nativeAd.id}) ${
                            nativeAd.title
                        }\n" +
                        "\tnativeAd.isParticipated: ${nativeAd.isParticipated}\n" +
                        "\tnativeAd.isRewarded: ${nativeAd.isRewarded}\n" +
                        "\talreadyParticipatedAd: $alreadyParticipatedAd\n" +
                        "\tnonRewardContent: $nonRewardContent"
            )
            return result
        }
    }

}

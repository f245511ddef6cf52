/*
 * Renders the overlay for a rewarded video ad: mute button, close button with countdown, time bar,
 * CTA, AdChoices icon and a dimmed layer. bindAd wires the click listeners and reads reward_grant,
 * the close-button flag and the privacy URL from the request. onStateChanged then runs on each
 * player update: it syncs the mute state, drives the countdown and close animation, and starts
 * hideWithAnimation near the end. rewardGrant and hasCompanion are set in bindAd and read by later
 * updates, so bindAd must run first.
 */
package ad.render

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import com.quavibex.secondhandstore.R
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.internal.video.VastResolvedIcon
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.internal.provider.fullscreen.RewardVideoCloseButton
import com.naver.gfpsdk.internal.provider.fullscreen.RewardVideoTimeBar
import com.naver.ads.video.vast.SelectedAd as AdData
import ads.companion.AdViewBase
import ads.companion.HideListener
import naver.ads.video.AdRenderingOptions
import naver.ads.video.PlayerState
import naver.ads.video.VideoProgressUpdate
import util.codec.AdCodecUtils as ViewUtils
import kotlin.math.ceil
import kotlin.math.max

class RewardVideoView(context: Context) : AdViewBase(context) {
    /**
     * Milliseconds into playback at which the reward is granted; 0 means no separate grant point.
     */
    var rewardGrant: Long = 0
    /**
     * Stays null until hideWithAnimation runs; onStateChanged uses it so the end-of-video hide
     * starts only once.
     */
    var animatorSet: AnimatorSet? = null
    var hasCompanion: Boolean = false
    var showCloseButton = true

    /**
     * Shared by both hide animators.
     */
    val interpolator = AccelerateInterpolator(1.3f)
    val animDuration = 500L
    val ctaMaxWidth: Int =
        context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_cta_button_max_width)
    val ctaSmallestScreenWidth: Int =
        context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_cta_button_smallest_screen_width)

    // The overlay has to be inflated before its child views are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__reward_video_overlay, this)
    }

    /**
     * requireViewById throws if the id is missing, so these properties must stay below the
     * inflating init block.
     */
    val muteButton: ImageButton =
        requireViewById(R.id.gfp__ad__reward_video_mute_control_button)
    val closeButton: RewardVideoCloseButton =
        requireViewById(R.id.gfp__ad__reward_video_close_button)
    val timeBar: RewardVideoTimeBar =
        requireViewById(R.id.gfp__ad__reward_video_time_bar)
    val ctaButton: FrameLayout =
        requireViewById(R.id.gfp__ad__reward_video_cta_button)
    val adChoicesView: GfpAdChoicesView =
        requireViewById(R.id.gfp__ad__reward_video_privacy_icon)
    val dimmedLayer: ImageView =
        requireViewById(R.id.gfp__ad__reward_video_dimmed_layer)

    init {
        isFocusable = true
    }

    override fun bindAd(
        adData: AdData,
        request: VideoAdsRequest,
        options: AdRenderingOptions,
    ) {
        val ad = adData as ResolvedAd

        val muted = request.adWillPlayMuted
        muteButton.setSelected(muted)
        muteButton.setOnClickListener(RewardClickListener(this, 0))
        updateMuteDescription()

        // Decides whether closing hides the overlay or dispatches CLOSE, and whether the hide also
        // dims.
        hasCompanion = ad.creatives.any { it is ResolvedCompanion }
        // The same listener serves both the icon view and the button's closeClickListener.
        val closeClickListener = RewardClickListener(this, 1)
        closeButton.iconView.setOnClickListener(closeClickListener)
        closeButton.closeClickListener = closeClickListener
        closeButton.rewardClickListener = RewardClickListener(this, 2)

        ctaButton.setOnClickListener(RewardClickListener(this, 3))

        val extra = request.extra
        // Missing extras fall back to 0 (no grant point) and a visible close button.
        rewardGrant = extra?.getLong("reward_grant") ?: 0L
        showCloseButton = extra?.getBoolean("show_close_button") ?: true

        // Uses the first linear creative's duration, or 0 when there is none.
        val duration = ad.creatives.filterIsInstance<ResolvedLinear>().map { it.duration }.firstOrNull() ?: 0L
        // The grant is used only if it falls within 1 until duration. For example, a duration of
        // 30000 with a grant of 15000 gives 15000, while a grant of 0 or 40000 gives 30000.
        val toDuration = rewardGrant.takeIf { it in (1 until duration) } ?: duration
        // Rounds up to whole seconds, so 15000 gives 15 and 14001 also gives 15.
        closeButton.setIconVisibility(showCloseButton, ceil(toDuration / 1000.0).toLong())
        if (rewardGrant > 0) {
            timeBar.markerPosition = rewardGrant
        }

        val clickHandler = options.clickHandler
        // Only the first linear creative's AdChoices icon is considered
        val adChoices =
            ad.creatives.filterIsInstance<ResolvedLinear>().map { linear ->
                linear.iconList.filterIsInstance<VastResolvedIcon>().firstOrNull { icon ->
                    icon.program == "AdChoices"
                }?.clickThroughUrlTemplate
            }.firstOrNull()

        var privacyUrl = adChoices
        val info = extra?.getString("privacy_from_wf")
        val isNeeded = extra?.getInt("privacy_is_needed") == 1
        // Fallback order: the creative's AdChoices URL, then the privacy_from_wf extra, then none.
        // Throwing is allowed only when privacy_is_needed is 1 and both sources are empty.
        if (privacyUrl.isNullOrEmpty()) {
            if (info.isNullOrEmpty()) {
                if (isNeeded) {
                    throw RuntimeException("AdChoice is needed but it was empty.")
                }
                privacyUrl = null
            } else {
                privacyUrl = info
            }
        }
        if (!privacyUrl.isNullOrEmpty()) {
            adChoicesView.setOnClickListener(
                ActionButtonClickListener(clickHandler, this, 5, privacyUrl)
            )
            adChoicesView.visibility = View.VISIBLE
        } else {
            adChoicesView.visibility = View.GONE
        }
    }

    override fun onStateChanged(state: PlayerState, adProgress: VideoProgressUpdate, muted: Boolean) {
        val position = adProgress.currentTimeMillis
        val duration = adProgress.durationTimeMillis
        // Updates without a known duration are ignored entirely, including the mute sync.
        if (duration <= 0L) return
        muteButton.isSelected = muted
        updateMuteDescription()
        val toDuration = rewardGrant.takeIf { it in (1 until duration) } ?: duration
        val hasCompanion = hasCompanion

        // Countdown work happens only while the close button has no animatorSet of its own.
        if (toDuration > 0L && closeButton.animatorSet == null) {
            // The 50 ms slack fires the close animation just before the mark. With a grant of
            // 15000, a position of 14950 triggers it; with no grant, the trigger is duration minus
            // 50.
            if ((rewardGrant > 0L && position >= rewardGrant - 50L) || position >= duration - 50L) {
                closeButton.playAnimation(false, hasCompanion)
            } else if (position in 1 until duration) {
                // The remaining time is clamped to at least 1 ms and rounded up to seconds. For
                // example, 15000 − 3200 = 11800 gives 12.
                closeButton.updateCountText(ceil(max(toDuration - position, 1L) / 1000.0).toLong())
            }
        }

        // Starts the hide animDuration before the end. With a duration of 30000, the hide starts
        // from position 29500.
        if (animatorSet == null && position + animDuration >= duration) {
            hideWithAnimation(null)
        }
    }

    /**
     * Fades the controls out over 500 ms. When there is no companion, it also fades the dim in
     * over 300 ms. Both run together as one set stored in animatorSet.
     */
    fun hideWithAnimation(listener: HideListener?) {
        val animators = mutableListOf<Animator>().apply {
            add(
                ValueAnimator.ofFloat(1f, 0f).apply {
                    // Inside apply, this is the ValueAnimator itself, which RewardAnimationUpdater
                    // reads as its source.
                    addUpdateListener(RewardAnimationUpdater(this, this@RewardVideoView, 0))
                    duration = animDuration
                    interpolator = this@RewardVideoView.interpolator
                    addListener(HideAnimatorListener(listener, this@RewardVideoView))
                }
            )
            if (!hasCompanion) {
                add(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(RewardAnimationUpdater(this, this@RewardVideoView, 1))
                        duration = 300L
                        interpolator = this@RewardVideoView.interpolator
                        // Pins the final dim at 0.5 when the fade-in ends.
                        addListener(RewardAnimatorListener(this@RewardVideoView))
                    }
                )
            }
        }
        animatorSet = AnimatorSet().apply {
            playTogether(animators)
            start()
        }
    }

    fun updateMuteDescription() {
        // Selected means muted, so the button is described by the action it will perform next.
        val resId = if (muteButton.isSelected) {
            R.string.naver__ads__player_unmute_description
        } else {
            R.string.naver__ads__player_mute_description
        }
        muteButton.setContentDescription(context.resources.getString(resId))
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Dimension resources can differ per configuration, so the margins are re-read here. A
        // failed cast aborts the remaining steps and skips requestLayout, but margins already set
        // stay applied.
        runCatching {
            (ctaButton.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_cta_button_left_margin),
                    params.topMargin,
                    params.rightMargin,
                    params.bottomMargin
                )
            }
            (muteButton.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_button_common_horizontal_margin),
                    params.topMargin,
                    params.rightMargin,
                    params.bottomMargin
                )
            }
            (closeButton.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_button_common_horizontal_margin),
                    params.bottomMargin
                )
            }
        }.onSuccess {
            requestLayout()
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Announces the reward label, then the reward text if it is fully visible (alpha 1),
        // otherwise the countdown text.
        info?.contentDescription = buildString {
            append(resources.getString(R.string.gfp__ad__reward_video_reward_ad_desc))
            append(' ')
            append(
                closeButton.rewardTextButton.let {
                    if (it.getAlpha() == 1f) it.text else closeButton.countTextButton.text
                }.toString()
            )
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Children receive touches without interception whenever lastState is anything other than
        // STATE_NONE.
        if (lastState != PlayerState.STATE_NONE) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val screenWidth = context?.resources?.displayMetrics?.widthPixels
        // On screens at least ctaSmallestScreenWidth wide, the CTA is re-measured with ctaMaxWidth
        // and its current measured height after the normal pass.
        if (screenWidth != null && screenWidth >= ctaSmallestScreenWidth) {
            ViewUtils.measureChild(ctaButton, ctaMaxWidth, ctaButton.getMeasuredHeight())
        }
    }
}

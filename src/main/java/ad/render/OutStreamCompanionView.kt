/*
 * Full-screen companion overlay for an out-stream video ad: it adds itself to the slot's
 * container, stays invisible until playback starts, and keeps a close button above every other
 * child. A companion is chosen once, either from the constructor when the event listener is set,
 * or after the first measure with a positive size by scoring the creatives against that size.
 * showEndCard then dispatches the chosen companion to uiElementViewManager. Static image and HTML
 * resources are rendered into child views through attachChildView, and the rendering options'
 * click handler is kept for clickHandler. Player state updates drive a one-time start step that
 * sets up the close button, reveals the view and sends any queued render result.
 */
package ad.render

import androidx.core.content.ContextCompat as ColorResolver
import com.quavibex.secondhandstore.R
import com.naver.gfpsdk.internal.AdSize2
import ad.webview.AdWebViewController as HtmlAdContainer
import ad.webview.RenderingOptions
import app.util.ClickHandler as RichMediaClickHandler
import ads.companion.CompanionAdView
import ads.companion.CompanionData as CompanionElement
import ads.companion.AdEventListener as CompanionEventListener
import ads.companion.CompanionRenderResult
import ads.companion.CompanionScoreComparator
import ads.companion.LoadFailedEvent as TypedCompanionElement
import image.ImageRequest as AdImageRequest
import ads.media.CompanionContent
import ads.media.Image
import ads.util.AdImageLoader
import ads.vast2.CompanionImageCallback
import naver.ads.video.AdRenderingOptions
import naver.ads.video.PlayerState
import naver.ads.video.VideoProgressUpdate
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.internal.video.RenderingMode
import com.naver.gfpsdk.internal.provider.fullscreen.RewardVideoCloseButton
import vast.CompanionAdSlot
import java.util.concurrent.atomic.AtomicBoolean

class OutStreamCompanionView(
    context: Context,
    private val slot: CompanionAdSlot,
    private val companion: ResolvedCompanion?,
    companionCreatives: List<ResolvedCompanion>,
) : CompanionAdView(context, slot, companionCreatives) {

    /**
     * Set on the first qualifying state change, so the start step in onStateChanged runs only
     * once.
     */
    private var started = false

    /**
     * Last known progress, taken only from updates with a positive duration; currentPosition feeds
     * the reward check.
     */
    private var currentPosition = 0L
    private var duration = 0L

    /**
     * State from the previous onStateChanged call, used to detect a playing-to-none transition.
     */
    private var previousState: PlayerState? = null

    /**
     * Looked up in the inflated layout and may be null, so every use is null-checked; the addView,
     * bringChildToFront and remove overrides keep it above the other children.
     */
    private val closeButton: RewardVideoCloseButton?

    private var adWebViewOptions: RichMediaClickHandler? = null

    /** Opens the companion's click-through (the rendering options' handler). */
    val clickHandler: RichMediaClickHandler?
        get() = adWebViewOptions

    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__reward_video_companion, this)
        closeButton = findViewById(R.id.gfp__ad__reward_video_close_button)

        // Hidden until onStateChanged decides that playback has started.
        visibility = View.INVISIBLE

        setBackgroundColor(ColorResolver.getColor(context, R.color.naver__ads__semitransparent))
        // Adds itself to the slot's container at full size, so it covers that container.
        slot.container.addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    // region Adapting for reward video companion
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Every added child, including views attached later by the render methods, is followed by
        // moving the close button to the front so it is never covered.
        super.addView(child, index, params)
        val closeButton = this.closeButton
        if (closeButton != null) {
            super.bringChildToFront(closeButton)
        }
    }

    override fun bringChildToFront(child: View) {
        super.bringChildToFront(child)
        val closeButton = this.closeButton
        // Skipped when the close button itself was moved, which avoids a second, redundant call.
        if (closeButton != child && closeButton != null) {
            super.bringChildToFront(closeButton)
        }
    }

    override fun onStateChanged(playerState: PlayerState, adProgress: VideoProgressUpdate, playWhenReady: Boolean) {
        // Updates without a duration leave the last known position and duration unchanged.
        if (adProgress.durationTimeMillis > 0L) {
            currentPosition = adProgress.currentTimeMillis
            duration = adProgress.durationTimeMillis
        }
        // Starts once, either when playback goes from playing to none after a duration was known,
        // or when the view is already visible.
        if (!started && ((previousState == PlayerState.STATE_PLAYING && playerState == PlayerState.STATE_NONE && duration > 0L) || visibility == View.VISIBLE)) {
            started = true

            // reward video options
            val showCloseButton = videoAdsRequest?.extra?.getBoolean("show_close_button") ?: false
            val rewardGrant = videoAdsRequest?.extra?.getLong("reward_grant") ?: 0L
            // Counts as a reward video when a grant time is set and less than 50 ms remain until
            // it. For example, a grant of 30000 with a position of 29980 gives 20 and qualifies,
            // while a position of 10000 gives 20000 and does not.
            val rewardVideo = rewardGrant > 0L && (rewardGrant - currentPosition) < 50L

            if (rewardVideo) {
                closeButton?.run {
                    // The reward text's width is read first so that the count text can be sized to
                    // match it below.
                    val iconBounds = rewardTextButton.getWidth()
                    rewardTextButton.alpha = 1.0f

                    // The countdown text is made fully transparent and the icon is shown, leaving
                    // the reward text visible.
                    countAlpha = 0.0f
                    val transparentTextColor = RewardVideoCloseButton.withAlpha(0.0f, buttonTextColor)
                    countTextButton.setTextColor(transparentTextColor)
                    setIconVisibility(true, 1L)

                    countTextButton.run {
                        width = iconBounds
                        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                }
            } else {
                closeButton?.setIconVisibility(showCloseButton, 1L)
                // The view becomes visible 50 ms after the start step rather than at once.
                postDelayed({
                    visibility = View.VISIBLE
                }, 50L)
            }

            // A render result queued by showEndCard is dispatched at start and then cleared, so it
            // is sent only once.
            pendingUiElement?.run { uiElementViewManager.dispatch(this) }
            pendingUiElement = null
        }
        // Recorded last so that the next call compares against this state.
        previousState = playerState
    }
    // endregion

    override val isInline: Boolean get() {
        // Inline only when a child view is attached and showEndCard marked the companion as an end
        // card.
        return childView != null && endCard
    }

    override fun renderStaticContent(
        resolvedCompanion: ResolvedCompanion,
        resource: Image,
        adsRenderingOptions: AdRenderingOptions
    ) {
        // Kept so that clickHandler can expose it.
        adWebViewOptions = adsRenderingOptions.clickHandler
        val source = Uri.parse(resource.value)
        // The image loads asynchronously, and the ImageView is created and attached only once the
        // callback delivers a drawable.
        AdImageLoader.load(AdImageRequest(source, 0.0, null)) { drawable: Drawable ->
            val container = ImageView(context)
            container.setImageDrawable(drawable)
            attachChildView(container, resolvedCompanion)
        }
    }

    override fun renderHtmlContent(
        resolvedCompanion: ResolvedCompanion,
        resource: CompanionContent,
        adsRenderingOptions: AdRenderingOptions
    ) {
        adWebViewOptions = adsRenderingOptions.clickHandler

        // Prepare AdWebView
        val context = context
        val adSize2 = AdSize2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The web view config's base URL and click handler are cast to String and
        // RichMediaClickHandler, so a null or differently typed value throws here.
        val options =
            RenderingOptions(
                adsRenderingOptions.webViewConfig.baseUrl as String,
                adSize2,
                adsRenderingOptions.webViewConfig.mode,
                adsRenderingOptions.webViewConfig.clickHandler as RichMediaClickHandler,
            )
        val companionWebView = HtmlAdContainer(context, options)
        adWebViewController = companionWebView


        // The web view's adListener is a CompanionImageCallback bound to this view and the
        // companion.
        companionWebView.adListener = CompanionImageCallback(this, resolvedCompanion)

        companionWebView.loadHtml(resource.value)
        val containerView = companionWebView.container
        // The web view container is excluded from accessibility, like this view itself.
        containerView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        attachChildView(containerView, resolvedCompanion)
    }

    /**
     * Queued only by the untyped branch of showEndCard and consumed by the start step in
     * onStateChanged.
     */
    private var pendingUiElement: CompanionRenderResult? = null

    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) {
        // A concurrent companion hides the close button.
        closeButton?.visibility = View.GONE
    }

    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) {
        // An end card shows the close button and routes both its icon clicks and its close
        // listener to notifyClick.
        closeButton?.visibility = View.VISIBLE

        closeButton?.apply {
            val listener = View.OnClickListener { notifyClick() }
            iconView.setOnClickListener(listener)
            closeClickListener = listener
        }
    }

    /**
     * Marks that showEndCard has run; the eventListener setter and onMeasure both call it, and
     * later calls return early.
     */
    private val endCardAttached = AtomicBoolean(false)

    override var eventListener: CompanionEventListener?
        get() = super.eventListener
        set(listener) {
        super.eventListener = listener
        // Setting a listener at once shows the constructor's companion when one was given, which
        // stops onMeasure from selecting another.
        companion?.run { showEndCard(this) }
    }

    private fun showEndCard(companion: ResolvedCompanion) {
        if (endCardAttached.get()) return
        endCardAttached.set(true)
        // non-zero: the companion is shown as a typed ui element
        var uiElementType = 0
        // Reset here, and set to true only for a non-concurrent companion under rendering type 2.
        endCard = false

        // Under rendering type 2, a non-concurrent companion makes the whole view clickable and
        // becomes an end card, while a concurrent one gets ui element type 13. Under other types,
        // only an END_CARD companion gets type 13.
        if (slot.renderingType == 2) {
            if (companion.renderingMode != RenderingMode.CONCURRENT) {
                setOnClickListener { notifyCompanionClick(companion) }
                endCard = true
            } else {
                uiElementType = 13
            }
        } else if (companion.renderingMode == RenderingMode.END_CARD) {
            uiElementType = 13
        }

        // A typed companion is dispatched as a TypedCompanionElement; otherwise a CompanionElement
        // is dispatched now and a CompanionRenderResult is queued for the start step.
        if (uiElementType != 0) {
            val companionReady = TypedCompanionElement(companion, uiElementType)
            uiElementViewManager.dispatch(companionReady)
        } else {
            val companionReady = CompanionElement(companion)
            uiElementViewManager.dispatch(companionReady)
            pendingUiElement = CompanionRenderResult(companion)
        }
    }

    // region Overriding view methods
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // If the close button is missing or its params are not margin params, the cast throws;
        // runCatching absorbs this and no relayout is requested.
        runCatching {
            val params = closeButton?.layoutParams as ViewGroup.MarginLayoutParams
            val resources = context.resources
            val commonMargin =
                resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_button_common_horizontal_margin)

            // Only the right margin is reset, to the common horizontal margin for the new
            // configuration.
            params.setMargins(params.leftMargin, params.topMargin, commonMargin, params.bottomMargin)
        }
            .onSuccess { requestLayout() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Selection runs only until showEndCard has run.
        if (!endCardAttached.get()) {
            val childWidth = measuredWidth
            val childHeight = measuredHeight
            val companion =
                if (childWidth > 0 && childHeight > 0) {
                    companionCreatives
                        .sortedWith(CompanionScoreComparator(childWidth, childHeight))
                        .firstOrNull()
                } else {
                    null
                }

            if (companion != null) showEndCard(companion)
        }
    }
    // endregion

    // region Logic for overlapping close button
    override fun removeAllViews() {
        super.removeAllViews()
        // The close button is added back after clearing, and the addView override keeps it on top.
        closeButton?.let { addView(it) }
    }

    override fun removeView(view: View?) {
        // Requests to remove the close button are ignored, so it stays attached.
        if (closeButton != view) {
            super.removeView(view)
        }
    }
    // endregion
}

/*
 * A native ad view that stacks an optional background, a centered media view and a full-size
 * overlay container. The overlay stays on top whatever is added or brought forward. The media view
 * drives measurement: its size sets this view's size and the size of each AdContainerLayout's ad
 * choices area. With an optional max-width cap, it also sets the background's size. onLayout
 * centers every visible child, and setNativeSimpleAd swaps the tracking ad response after
 * untracking the old one.
 */
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import ad.view.AdContainerLayout
import ad.view.AdContainerLayout2 as AdMediaView
import ad.view.AdResponseHolder
import ad.view.MaxWidthFrameLayout
import ad.view.NativeSimpleAd
import app.tasks.Preconditions
import ads2.ViewExtensions
import app.adapter.NativeSimpleAd as NativeSimpleApi
import util.codec.AdCodecUtils

class GfpNativeSimpleAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * It wraps its content, and its measured size drives onMeasure.
     */
    val mediaView: AdMediaView =
        AdMediaView(context, null, 0).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
    /**
     * This overlay fills the view and is kept as the topmost child.
     */
    val additionalContainer: FrameLayout =
        FrameLayout(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

    internal var api: NativeSimpleApi? = null

    internal var backgroundContainer: MaxWidthFrameLayout? = null
    /**
     * -1 is MATCH_PARENT, and the background's first child shares this one instance.
     */
    internal var backgroundLayoutParams: LayoutParams = LayoutParams(-1, -1)

    // Called by the rich media renderer: the background's margins, in pixels, and its alpha.
    internal fun updateBackgroundMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // Reassigning the params makes the child pick up the new margins. Without a background or
        // child, only the stored params change.
        backgroundLayoutParams.setMargins(left, top, right, bottom)
        backgroundContainer?.getChildAt(0)?.layoutParams = backgroundLayoutParams
    }

    internal fun updateBackgroundAlpha(alpha: Float) {
        // This does nothing when there is no background or the background has no child.
        backgroundContainer?.getChildAt(0)?.alpha = alpha
    }

    init {
        // The property initializers have already run, so both containers exist here, and the
        // addView override keeps the overlay on top.
        addView(mediaView)
        addView(additionalContainer)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The common addView overloads all route through this one, so each of them keeps the
        // overlay on top.
        super.addView(child, index, params)

        // Let the additionalContainer be always the top view
        // by calling bringChildToFront
        // every time a view is added.
        super.bringChildToFront(additionalContainer)
    }

    override fun bringChildToFront(child: View?) {
        // For example, bringing mediaView forward leaves it just below the overlay.
        super.bringChildToFront(child)
        if (additionalContainer != child) {
            super.bringChildToFront(additionalContainer)
        }
    }

    // Centers every visible child within this view.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        if (count <= 0) return
        
        for (i in 0 until count) {
            getChildAt(i)?.let { it.takeIf { it.visibility != GONE } }
                ?.also { child ->
                    val childLeft = (right - left - child.measuredWidth) / 2
                    val childTop = (bottom - top - child.measuredHeight) / 2

                    child.layout(
                        childLeft,
                        childTop,
                        childLeft + child.measuredWidth,
                        childTop + child.measuredHeight
                    )
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mediaContainer = mediaView

        // The media view is measured first, against the parent's specs.
        measureChild(mediaContainer, widthMeasureSpec, heightMeasureSpec)
        val (estimatedWidth, estimatedHeight) =
            Pair(mediaContainer.measuredWidth, mediaContainer.measuredHeight)

        val suggestedMinimumWidth = suggestedMinimumWidth
        // Width is max(suggested minimum, media width), then resolved against the spec. For
        // example, AT_MOST 1000 with media 1200 gives 1000, and EXACTLY gives the spec size.
        // Height skips the minimum.
        val measuredWidth = View.resolveSize(
            suggestedMinimumWidth.coerceAtLeast(estimatedWidth),
            widthMeasureSpec
        )
        val measuredHeight = View.resolveSize(estimatedHeight, heightMeasureSpec)

        val container = additionalContainer

        val childCount = container.childCount
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            if (child is AdContainerLayout) {
                // This centers each ad choices area over the media bounds. It throws if the area's
                // params are not FrameLayout.LayoutParams.
                child.adChoicesContainer.updateLayoutParams<LayoutParams> {
                    this.width = estimatedWidth
                    this.height = estimatedHeight
                    this.gravity = Gravity.CENTER
                }
            }
        }

        AdCodecUtils.measureChild(container, measuredWidth, measuredHeight)

        backgroundContainer?.let { backgroundContainer ->
            val maxWidth = backgroundContainer.maxWidth
            // Only a cap from 1 to just below the measured width applies. For example, a cap of
            // 720 with width 1080 gives 720, while 0 or 1200 gives 1080.
            val maxBackgroundWidth = if (maxWidth in 1 until measuredWidth) {
                maxWidth
            } else {
                measuredWidth
            }

            AdCodecUtils.measureChild(
                backgroundContainer,
                maxBackgroundWidth,
                measuredHeight
            )
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun removeAllViews() {
        // The background is re-added first so it stays at the bottom, then the media view, then
        // the overlay.
        super.removeAllViews()

        backgroundContainer?.let { backgroundContainer ->
            addView(backgroundContainer)
        }
        addView(mediaView)
        addView(additionalContainer)
    }

    override fun removeView(view: View?) {
        // Prevent the containers
        // involved in the view measurement
        // logic from being removed.
        if (additionalContainer != view && mediaView != view) {
            super.removeView(view)
        }
    }

    fun setNativeSimpleAd(nativeSimpleAd: NativeSimpleAd) {
        // This throws ClassCastException if the ad is not an AdResponseHolder.
        val holder = nativeSimpleAd as AdResponseHolder
        Preconditions.checkNotNull(holder.adResponse, "NativeSimpleApi is null.")
        // The previous response stops tracking this view before the new one starts.
        api?.untrackView(this@GfpNativeSimpleAdView)
        val newNativeSimpleApi = holder.adResponse
        api = newNativeSimpleApi
        // A null alt text leaves the previous content description in place.
        newNativeSimpleApi.getMediaAltText()?.let { mediaAltText ->
            mediaView.contentDescription = mediaAltText
        }
        newNativeSimpleApi.trackView(this@GfpNativeSimpleAdView)
    }

    internal companion object {
        fun toFloatOrZero(instance: GfpNativeSimpleAdView, value: Int?): Float {
            // A null value gives 0f.
            return runCatching { value?.toFloat() }.getOrNull() ?: 0f
        }
    }
}

/*
 * Hosts ad content in a frame that works two ways by layoutMode. Mode 1 builds in code a container
 * holding a center-cropped image and a blank overlay, keeps that container attached through
 * removals, and in onMeasure sizes itself and the container to the largest other child. Any other
 * mode inflates a closeable layout, takes the container and close button from it and gives the
 * button a ClickDispatcher listener.
 */
package mraid

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import util.codec.AdCodecUtils
import kotlin.Pair as Pair2
import app.ui.ClickDispatcher
import com.quavibex.secondhandstore.R.id as ResourceIds
import com.quavibex.secondhandstore.R.layout as ResourceLayouts

class MraidLayoutView(context: Context, private val layoutMode: Int) : FrameLayout(context) {
    /**
     * Assigned in both init branches; in mode 1 it is this view's own first child, otherwise it
     * comes from the inflated layout.
     */
    val contentContainer: FrameLayout
    /**
     * In mode 1 this is a full-size image with no click listener; only the inflated branch wires a
     * click.
     */
    val closeButton: ImageView
    /**
     * Assigned only in mode 1, to the blank view above closeButton; stays null in other modes.
     */
    var overlayView: Any? = null

    init {
        if (layoutMode == 1) {
            contentContainer = FrameLayout(context).apply {
                layoutParams = LayoutParams(-1, -1)
            }
            closeButton = ImageView(context).apply {
                layoutParams = LayoutParams(-1, -1)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            val newOverlayView = View(context).apply {
                layoutParams = LayoutParams(-1, -1)
            }
            overlayView = newOverlayView
            contentContainer.addView(closeButton)
            // Added after closeButton, so the overlay draws on top of the image.
            contentContainer.addView(newOverlayView)
            addView(contentContainer)
        } else {
            View.inflate(context, ResourceLayouts.naver__ads__mraid_closeable_view, this)
            // The !! throws if the inflated layout lacks this id.
            val findViewById = findViewById<FrameLayout>(ResourceIds.content_container)!!
            contentContainer = findViewById

            val findViewById2 = findViewById<ImageView>(ResourceIds.close_button)!!
            closeButton = findViewById2
            findViewById2.setOnClickListener(ClickDispatcher(this, 2))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layoutMode != 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // The container is kept attached in mode 1, so a single child means nothing else was added
        // and plain FrameLayout measuring is used.
        if (childCount == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var width = 0
        var height = 0
        val childCount2 = childCount
        val frameLayout = contentContainer
        // Size this view and the content container to the largest of the other children
        if (childCount2 > 0) {
            var index = 0
            do {
                val next = index + 1
                val childAt = getChildAt(index)
                // The container is skipped so its own size does not feed back into the result.
                if (childAt != frameLayout) {
                    measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                    val measuredWidth: Int = childAt.measuredWidth
                    val measuredHeight: Int = childAt.measuredHeight
                    val size = Pair2<Int, Int>(measuredWidth, measuredHeight)
                    var width2: Int = size.component1()
                    val height2: Int = size.component2()
                    val minWidth = suggestedMinimumWidth
                    // Each child's width gets a floor of suggestedMinimumWidth first; height gets
                    // no such floor.
                    if (minWidth >= width2) {
                        width2 = minWidth
                    }
                    // resolveSize clamps to the spec: a 400 px child under AT_MOST 320 gives 320,
                    // under EXACTLY 300 gives 300, and under UNSPECIFIED stays 400.
                    val resolveSize = View.resolveSize(width2, widthMeasureSpec)
                    // Width and height are maxed separately, so they can come from different
                    // children.
                    if (resolveSize >= width) {
                        width = resolveSize
                    }
                    val resolveSize2 = View.resolveSize(height2, heightMeasureSpec)
                    if (resolveSize2 >= height) {
                        height = resolveSize2
                    }
                }
                index = next
            } while (next < childCount2)
        }
        // The container is measured against the combined size before this view commits it; with no
        // children at all both stay 0.
        AdCodecUtils.measureChild(frameLayout, width, height)
        setMeasuredDimension(width, height)
    }

    override fun removeAllViews() {
        // Clearing in mode 1 re-adds the container right away, so it remains a child and onMeasure
        // can still skip it.
        if (layoutMode == 1) {
            super.removeAllViews()
            addView(contentContainer)
            return
        }
        super.removeAllViews()
    }

    override fun removeView(view: View?) {
        if (layoutMode == 1) {
            // A request to remove the container is ignored in mode 1; other views go through.
            if (contentContainer != view) {
                super.removeView(view)
            }
        } else {
            super.removeView(view)
        }
    }
}

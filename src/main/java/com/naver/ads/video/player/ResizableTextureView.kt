/*
 * TextureView that sizes itself to a kept aspect ratio under one of several resize types, fitting
 * the available width, the height, or whichever suits the space. Both setters store a new value
 * and request a layout only when the value changes, and onMeasure reads them to pick the size.
 */
package com.naver.ads.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class ResizableTextureView(
    context: Context,
    attrs: AttributeSet?
) : TextureView(context, attrs, 0) {

    private var resizeType: Int = 0
    /**
     * 16:9 until setAspectRatio replaces it.
     */
    private var aspectRatio = 1.7777778f

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = getMeasuredWidth()
        val height = getMeasuredHeight()
        val size = Pair(width, height)
        size.component1()
        size.component2()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width: Int
        var height: Int
        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measureHeight = MeasureSpec.getSize(heightMeasureSpec)
        val swapped = measureWidth.toFloat()
        val widthHeightRatio = measureHeight.toFloat()
        // positive when the wanted aspect ratio is wider than the available space
        val div = aspectRatio / (swapped / widthHeightRatio) - 1

        // Type 0 fits inside the space, 1 matches the width, 2 matches the height, and 4 fills the
        // space and may overflow one side. Any other type takes the spec sizes unchanged.
        when (resizeType) {
            // For a 1080 by 1920 space at 16:9, div is about 2.16, so the width wins and the
            // result is 1080 by 607; an unspecified height also fits the width. A height of 0
            // makes div -1, giving 0 by 0.
            0 -> {
                val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
                if (modeHeight == MeasureSpec.UNSPECIFIED) {
                    width = swapped.toInt()
                    height = (swapped / aspectRatio).toInt()
                } else if (div > 0) {
                    width = swapped.toInt()
                    height = (swapped / aspectRatio).toInt()
                } else {
                    width = (widthHeightRatio * aspectRatio).toInt()
                    height = measureHeight
                }
            }

            1 -> {
                width = swapped.toInt()
                height = (swapped / aspectRatio).toInt()
            }

            2 -> {
                width = (widthHeightRatio * aspectRatio).toInt()
                height = measureHeight
            }

            // This is the opposite choice to type 0: the same 1080 by 1920 space gives 3413 by
            // 1920, covering the space and overflowing the width.
            4 -> {
                if (div > 0) {
                    width = (widthHeightRatio * aspectRatio).toInt()
                    height = measureHeight
                } else {
                    width = swapped.toInt()
                    height = (swapped / aspectRatio).toInt()
                }
            }

            else -> {
                width = measureWidth
                height = measureHeight
            }
        }
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    fun setAspectRatio(aspectRatio: Float) {
        // Negative ratios and repeated values are ignored, so only a real change triggers
        // requestLayout.
        if ((aspectRatio >= 0.0f) && (this.aspectRatio != aspectRatio)) {
            this.aspectRatio = aspectRatio
            requestLayout()
        }
    }

    fun setResizeType(resizeType: Int) {
        if (this.resizeType != resizeType) {
            this.resizeType = resizeType
            requestLayout()
        }
    }
}

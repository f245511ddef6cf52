/*
 * Draws a horizontal playback bar as three layered fills: a full-width base, then two fills that
 * start at the left edge and grow to the right. Player updates come through onStateChanged, which
 * stores a duration and two positions and calls updateRects to turn them into right edges inside
 * barRect. onLayout sets barRect and runs the same computation, so updates that arrive before
 * layout stay empty until then. onDraw only reads these shared rects to paint, and the color and
 * radius setters just request a redraw.
 */
package com.naver.ads.video.player

import ads.companion.ProgressListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat as ColorResolver
import naver.ads.video.ColorResources
import naver.ads.video.PlayerState
import naver.ads.video.StyleableAttributes
import naver.ads.video.VideoProgressUpdate
import kotlin.Pair as Pair2
import app.util.ContextUtils

class VideoTimeBar(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0), ProgressListener {

    /**
     * barRect is the bar's area in the view's own coordinates, set in onLayout; the other two copy
     * its left, top and bottom and differ only in their right edge.
     */
    internal val barRect = RectF()
    internal val bufferedRect = RectF()
    internal val playedRect = RectF()

    internal val playedPaint = Paint()
    internal val bufferedPaint = Paint()
    internal val unplayedPaint = Paint()
    /**
     * Set once, from the styled attribute or a 4dp default, and used both as the preferred height
     * in onMeasure and as the bar's thickness in onLayout.
     */
    private val barHeight: Int
    /**
     * A value of zero or less gives square corners, because onDraw clamps it to 0.
     */
    private var cornerRadius: Int
    /**
     * Duration and the two positions share one unit, so only their ratio matters; a duration of 0
     * or less leaves both fills empty.
     */
    private var duration: Long
    private var bufferedPosition: Long
    private var playedPosition: Long

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableAttributes.VideoTimeBar)
        playedPaint.color = array.getColor(
            StyleableAttributes.VideoTimeBar_naver__ads__played_color,
            ColorResolver.getColor(context, ColorResources.naver__ads__time_bar_played)
        )
        bufferedPaint.color = array.getInt(
            StyleableAttributes.VideoTimeBar_naver__ads__buffered_color,
            ColorResolver.getColor(context, ColorResources.naver__ads__time_bar_buffered)
        )
        unplayedPaint.color = array.getInt(
            StyleableAttributes.VideoTimeBar_naver__ads__unplayed_color,
            ColorResolver.getColor(context, ColorResources.naver__ads__time_bar_unplayed)
        )
        // Falls back to 4dp when the attribute is absent, truncated to whole pixels.
        barHeight = array.getDimensionPixelSize(
            StyleableAttributes.VideoTimeBar_naver__ads__bar_height,
            ContextUtils.dipToPx(context, 4).toInt()
        )
        cornerRadius = array.getDimensionPixelSize(
            StyleableAttributes.VideoTimeBar_naver__ads__corner_radius,
            ContextUtils.dipToPx(context, 2).toInt()
        )
        duration = 0L
        bufferedPosition = 0L
        playedPosition = 0L
        // Recycle only after the last attribute read, since the array must not be used after this.
        array.recycle()
    }

    override fun onStateChanged(
        playerState: PlayerState,
        progressUpdate: VideoProgressUpdate,
        forceRedraw: Boolean
    ) {
        // NOT_READY resets every value to zero, so updateRects empties both fills and only the
        // base color shows.
        if (progressUpdate == VideoProgressUpdate.NOT_READY) {
            duration = 0L
            bufferedPosition = 0L
            playedPosition = 0L
        } else {
            duration = progressUpdate.durationTimeMillis
            bufferedPosition = progressUpdate.currentTimeMillis
            playedPosition = progressUpdate.bufferedTimeMillis
        }
        updateRects()
    }

    /**
     * Sets each fill's right edge to left plus width times position over duration, clamped to the
     * bar's right edge. For example, a 200px bar with duration 10000 and position 2500 gives 50px,
     * while position 12000 gives 240px, clamped to 200. It always invalidates, so every state
     * update causes a redraw.
     */
    private fun updateRects() {

        playedRect.set(barRect)
        bufferedRect.set(barRect)
        if (duration > 0) {
            // This width is truncated to whole pixels, while the second width below stays
            // fractional.
            val playedWidth = (barRect.width() * playedPosition / duration).toInt()
            playedRect.right = minOf(barRect.left + playedWidth, barRect.right)
            val bufferedWidth = barRect.width() * bufferedPosition / duration
            bufferedRect.right = minOf(barRect.left + bufferedWidth, barRect.right)
        } else {
            playedRect.right = barRect.left
            bufferedRect.right = barRect.left
        }
        invalidate()
    }


    /**
     * Paints in layers, each over the last: the base rect, then the path from playedRect in
     * bufferedPaint, then the path from bufferedRect in playedPaint. Where the two fills overlap,
     * the last one painted shows.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        val radius = if (cornerRadius > 0) cornerRadius.toFloat() else 0f
        val top = barRect.run {
            val height = height()
            centerY() - height / 2
        }
        val bottom = top + barRect.height()
        if (duration <= 0) {
            // draw only unplayed
            canvas.drawRect(barRect.left, barRect.top, barRect.right, barRect.bottom, unplayedPaint)
        } else {
            val (barStart, barEnd) = Pair2(barRect.left, barRect.right)
            // draw unplayed
            if (barStart < barEnd) {
                canvas.drawRect(barStart, top, barEnd, bottom, unplayedPaint)
            }

            // draw buffered
            val playedEnd = playedRect.right
            if (barStart < playedEnd) {
                // A fill that reaches the bar's end gets square corners to match the base rect.
                val playedRadius = if (barEnd == playedEnd) 0f else radius
                // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the
                // fill's right end is rounded.
                val floatArray = floatArrayOf(0f, 0f, playedRadius, playedRadius, playedRadius, playedRadius, 0f, 0f)
                val path = Path().apply {
                    addRoundRect(RectF(barStart, top, playedEnd, bottom), floatArray, Path.Direction.CW)
                }
                canvas.drawPath(path, bufferedPaint)
            }

            // draw played
            val bufferedEnd = bufferedRect.right
            if (barStart < bufferedEnd) {
                val bufferedRadius = if (barEnd == bufferedEnd) 0f else radius
                val floatArray = floatArrayOf(
                    0f, 0f, bufferedRadius, bufferedRadius, bufferedRadius, bufferedRadius, 0f, 0f
                )
                val path = Path().apply {
                    addRoundRect(RectF(barStart, top, bufferedEnd, bottom), floatArray, Path.Direction.CW)
                }
                canvas.drawPath(path, playedPaint)
            }
        }
        canvas.restore()
    }

    /**
     * Centers the bar vertically in the view's own coordinates and insets it by the horizontal
     * padding. For example, a 20px-tall view with barHeight 8 gives barTop 6 and barBottom 14. The
     * fills are recomputed here because their right edges depend on barRect's width.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val height = barHeight
        val barTop = ((bottom - top - height) / 2F)
        val barBottom = barTop + height
        barRect.set(paddingLeft.toFloat(), barTop, (right - left - paddingRight).toFloat(), barBottom)
        updateRects()
    }

    /**
     * Width is always taken from the spec. Height is the spec size under EXACTLY, or under AT_MOST
     * when barHeight does not fit, and barHeight otherwise. With barHeight 12, AT_MOST 100 gives
     * 12, AT_MOST 8 gives 8, and UNSPECIFIED gives 12.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height: Int = if (heightMode != MeasureSpec.UNSPECIFIED && (heightMode == MeasureSpec.EXACTLY || barHeight > heightSize)) {
            heightSize
        } else {
            barHeight
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    /**
     * The color setters only repaint; the fill sizes stay unchanged.
     */
    fun setPlayedColor(playedColor: Int) {
        playedPaint.color = playedColor
        invalidate()
    }

    fun setBufferedColor(bufferedColor: Int) {
        bufferedPaint.color = bufferedColor
        invalidate()
    }

    fun setUnplayedColor(unplayedColor: Int) {
        unplayedPaint.color = unplayedColor
        invalidate()
    }

    /**
     * Takes pixels and only repaints, since the radius does not affect any rect's size.
     */
    fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius
        invalidate()
    }
}

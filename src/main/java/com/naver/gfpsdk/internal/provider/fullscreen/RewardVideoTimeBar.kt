/*
 * A thin horizontal progress bar for a reward video that listens for player progress.
 * onStateChanged stores the duration and two positions, updateRects turns them into segment
 * rectangles within bounds, and onDraw paints those segments plus an optional marker dot. onLayout
 * sets bounds and onMeasure sizes the view, both from barHeight. Each layout recomputes the
 * rectangles, so progress received before layout is redrawn once the width is known.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util.ContextUtils
import naver.ads.video.PlayerState
import naver.ads.video.VideoProgressUpdate
import ads.companion.ProgressListener
import androidx.core.content.ContextCompat as ColorResolver
import com.quavibex.secondhandstore.R.color as ColorRes
import kotlin.Pair as Pair2

class RewardVideoTimeBar(
    context: Context,
    attrs: AttributeSet?,
) : View(
    context,
    attrs,
    0,
), ProgressListener {

    /**
     * At 0 or below, onDraw paints the whole bounds with defaultPaint and draws no segments.
     */
    var duration = 0L

    var bufferedPosition = 0L

    var position = 0L

    var markerPosition = 0L

    val bounds = RectF()

    val bufferedRect = RectF()

    val playedRect = RectF()

    val playingPaint = Paint()

    val bufferPaint = Paint()

    val defaultPaint = Paint()

    val barHeight: Int

    init {
        playingPaint.color = ColorResolver.getColor(context, ColorRes.gfp__ad__reward_video_time_bar_playing)
        bufferPaint.color = ColorResolver.getColor(context, ColorRes.gfp__ad__reward_video_time_bar_buff)
        defaultPaint.color = ColorResolver.getColor(context, ColorRes.gfp__ad__reward_video_time_bar_def)
        // barHeight is the bar's height in the layout; the 2 dp top and bottom paddings are
        // subtracted from it again in onDraw.
        barHeight = ContextUtils.dipToPx(context, 5).toInt()
        setPadding(
            0, ContextUtils.dipToPx(context, 2).toInt(),
            0, ContextUtils.dipToPx(context, 2).toInt(),
        )
    }

    override fun onStateChanged(state: PlayerState, progressUpdate: VideoProgressUpdate, usingFakeVideo: Boolean) {
        // NOT_READY resets everything to zero, which onDraw shows as an empty default bar.
        if (progressUpdate == VideoProgressUpdate.NOT_READY) {
            this.duration = 0L
            this.bufferedPosition = 0L
            this.position = 0L
        } else {
            this.duration = progressUpdate.durationTimeMillis
            this.bufferedPosition = progressUpdate.currentTimeMillis
            this.position = progressUpdate.bufferedTimeMillis
        }
        updateRects()
    }

    private fun updateRects() {
        playedRect.set(bounds)
        bufferedRect.set(bounds)
        // Guards the division; with no duration both rectangles collapse to the left edge. For
        // width 300, position 10000 and duration 30000, playedRect ends 100 px after the left
        // edge, and values past the duration are clamped to bounds.right.
        if (duration > 0) {
            val played = (bounds.width() * position / duration).toInt()
            playedRect.right = minOf(bounds.left + played, bounds.right)
            val buffered = bounds.width() * bufferedPosition / duration
            bufferedRect.right = minOf(bounds.left + buffered, bounds.right)
        } else {
            bufferedRect.right = bounds.left
            playedRect.right = bounds.left
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        val bounds = bounds
        val height = bounds.height()
        // The drawn segments are thinner than bounds: with a bounds height of 5 and paddings of 2
        // and 2, they are 1 px tall and centred.
        val barHeight = height - paddingTop - paddingBottom
        val barTop = (bounds.centerY() - (barHeight) / 2).toFloat()
        val barBottom = barTop + barHeight
        if (duration <= 0) {
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, defaultPaint)
        } else {
            var unplayedLeft = bounds.left
            unplayedLeft = maxOf(unplayedLeft, playedRect.right)
            unplayedLeft = maxOf(unplayedLeft, bufferedRect.right)
            val unplayedRight = bounds.right
            var (unplayedStart, unplayedEnd) = Pair2(unplayedLeft, unplayedRight)
            if (unplayedStart < unplayedEnd) {
                canvas.drawRect(unplayedStart, barTop, unplayedEnd, barBottom, defaultPaint)
            }
            // Only the part of playedRect beyond bufferedRect gets bufferPaint; bufferedRect
            // itself is painted last, with playingPaint.
            var (bufferedStart, bufferedEnd) = Pair2(
                maxOf(
                    playedRect.left,
                    bufferedRect.right,
                ),
                playedRect.right,
            )
            if (playedRect.right > bufferedStart) {
                canvas.drawRect(bufferedStart, barTop, bufferedEnd, barBottom, bufferPaint)
            }

            var (playedStart, playedEnd) = Pair2(bufferedRect.left, bufferedRect.right)
            if (bufferedRect.width() > 0) {
                canvas.drawRect(playedStart, barTop, playedEnd, barBottom, playingPaint)
            }
        }
        if (duration > 0 && markerPosition > 0 && duration != markerPosition) {
            // The x position comes from the width alone: width 400 with marker 5000 of duration
            // 20000 gives x 100.
            val markerX = bounds.width() * (markerPosition.toFloat() / duration)
            val radius = (bounds.height() - bounds.centerY()).toFloat()
            canvas.drawCircle(markerX, bounds.centerY().toFloat(), radius, playingPaint)
        }
        canvas.restore()
    }

    /**
     * Centres a barHeight-tall bounds vertically and insets it by the horizontal paddings; for a
     * height of 20 and barHeight 5, bounds runs from 7.5 to 12.5.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val height = bottom - top
        val width = right - left
        val top = (height - barHeight) / 2f
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        bounds.set(left, top, right, barHeight + top)
        updateRects()
    }

    /**
     * UNSPECIFIED gives barHeight, AT_MOST gives barHeight when it fits and the limit otherwise,
     * and EXACTLY gives its size; for example, AT_MOST 3 with barHeight 5 gives 3. The width is
     * always the spec's size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val adjustedHeight = if (heightMode == MeasureSpec.UNSPECIFIED) {
            barHeight
        } else {
            when {
                heightMode != MeasureSpec.EXACTLY && barHeight <= heightSize -> barHeight
                else -> heightSize
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), adjustedHeight)
    }
}

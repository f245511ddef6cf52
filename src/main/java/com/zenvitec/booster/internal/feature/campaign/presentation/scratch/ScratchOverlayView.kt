/*
 * Draws an opaque cover into an offscreen bitmap and erases it along the user's finger so the
 * content beneath shows through. A touch-down starts a path and a 100 ms background poll. Moves
 * add smoothed segments that are burned into the bitmap, and touch-up commits the last one and
 * stops the poll. Each poll copies the bitmap under the view's lock, counts transparent pixels and
 * pushes the cleared fraction to a subject read through revealedPercent. The bitmap exists only
 * after onSizeChanged, so drawing, touch handling and reveal all depend on layout having run
 * first.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.scratch

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.library.ui.toPxFloat
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Overlay view for scratch card that allows users to scratch to reveal the reward
 */
class ScratchOverlayView
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : View(context, attributeSet, defStyleAttr) {
        private val touchPath = Path()
        private var touchX = 0F
        private var touchY = 0F
        // Created only in onSizeChanged, so any access before the first layout throws because the
        // property is lateinit.
        private lateinit var mScratchBitmap: Bitmap
        private lateinit var mCanvas: Canvas
        private val strokePaint =
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.RED
                style = Paint.Style.STROKE
                strokeJoin = Paint.Join.BEVEL
                strokeCap = Paint.Cap.ROUND
                // CLEAR makes every stroke drawn into mCanvas erase pixels to full transparency
                // rather than paint red.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                // STROKE_WIDTH is used as raw pixels, with no density conversion, so the erased
                // band is narrower on denser screens.
                strokeWidth = STROKE_WIDTH
            }
        private var strokePath = Path()
        private var bitmapPaint: Paint

        private val overlayPaint =
            Paint().apply {
                color = androidx.core.content.ContextCompat.getColor(context, R.color.bst_background_moderate)
            }

        private val textPaint =
            TextPaint().apply {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                textSize = 16 * resources.displayMetrics.density
                color = androidx.core.content.ContextCompat.getColor(context, R.color.bst_text_supportive)
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }

        // Starts at 0 and, being a BehaviorSubject, replays the latest fraction to each new
        // subscriber.
        private val revealedPercentSubject = BehaviorSubject.createDefault(0.0F)
        private lateinit var disposableOfTrackingRevealedPercent: Disposable

        var scratchable = false

        init {
            bitmapPaint = Paint(Paint.DITHER_FLAG)
        }

        private fun startRevealTracking() {
            // Each touch-down assigns a new subscription here, and up, cancel and reveal dispose
            // whichever one is current.
            disposableOfTrackingRevealedPercent =
                Observable.interval(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        val bitmap =
                            synchronized(this@ScratchOverlayView) {
                                // The copy is taken under the same monitor that guards the mCanvas
                                // writes, so the pixel count never reads a half-drawn stroke.
                                mScratchBitmap.let { Bitmap.createBitmap(it, 0, 0, it.width, it.height) }
                            }
                        val buffer =
                            ByteBuffer.allocate(
                                bitmap.run {
                                    // Sizing by rowBytes × height matches what copyPixelsToBuffer
                                    // writes. For a 100 × 50 ARGB_8888 bitmap this is 400 × 50 =
                                    // 20000 bytes.
                                    this.rowBytes * this.height
                                },
                            )
                        bitmap.run {
                            copyPixelsToBuffer(buffer)
                        }
                        // Cleared (scratched) pixels have a zero alpha byte, the 4th byte of each pixel
                        var scratchedPixels = 0
                        val bytes = buffer.array()
                        for (i in 3 until bytes.size step 4) {
                            if (bytes[i] == 0.toByte()) {
                                scratchedPixels++
                            }
                        }
                        // Emits a fraction in 0..1, not 0..100. For example, 1250 cleared pixels
                        // out of 5000 gives 0.25.
                        revealedPercentSubject.onNext(scratchedPixels.toFloat() / (bytes.size / 4))
                    }, {})
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The bitmap already holds every committed stroke, and the path drawn after it is the
            // segment still in progress.
            canvas.drawBitmap(mScratchBitmap, 0f, 0f, bitmapPaint)
            canvas.drawPath(strokePath, strokePaint)
        }

        override fun onSizeChanged(
            w: Int,
            h: Int,
            oldw: Int,
            oldh: Int,
        ) {
            super.onSizeChanged(w, h, oldw, oldh)
            // Each size change replaces the bitmap with a fresh, fully covered one, so any earlier
            // scratching is lost.
            mScratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            mCanvas = Canvas(mScratchBitmap)
            mCanvas.drawRoundRect(
                RectF(0F, 0F, width.toFloat(), height.toFloat()),
                12.toPxFloat(context),
                12.toPxFloat(context),
                overlayPaint,
            )

            val drawable = BitmapFactory.decodeResource(resources, R.drawable.bst_scratch_hand)
            mCanvas.drawBitmap(
                drawable,
                (mCanvas.width - drawable.width).toFloat(),
                (mCanvas.height - drawable.height).toFloat(),
                null,
            )

            val x = mCanvas.width / 2.0F
            // Subtracting the average of descent and ascent centers the glyphs vertically. With
            // height 100, ascent −15 and descent 4, y = 50 − (−11 / 2) = 55.5.
            val y = mCanvas.height / 2.0F - (textPaint.descent() + textPaint.ascent()) / 2
            mCanvas.drawText("여기를 긁고 리워드를 받아가세요", x, y, textPaint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Returning false here lets the touch pass to other views while scratching is
            // disabled.
            if (!scratchable) {
                return false
            }
            val x = event.x
            val y = event.y

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startStroke(x, y)
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    extendStroke(x, y)
                    invalidate()
                }
                MotionEvent.ACTION_UP -> {
                    finishStroke()
                    invalidate()
                }
                MotionEvent.ACTION_CANCEL -> {
                    disposableOfTrackingRevealedPercent.dispose()
                }
                else -> return false
            }

            // Returning true for a down is what makes Android deliver the following move and up
            // events to this view.
            return true
        }

        /**
         * Scratches the overlay, reveal the hidden reward
         */
        fun reveal() {
            val centerX = width / 2 + left
            val centerY = height / 2 + top
            left = centerX - width / 2
            top = centerY - height / 2
            right = left + width
            bottom = top + height
            val bgPaint =
                Paint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
            // Clears the entire bitmap in one pass, under the same lock that the reveal tracker
            // uses.
            synchronized(this) { mCanvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), bgPaint) }
            invalidate()

            // Without an earlier ACTION_DOWN there is no subscription to dispose.
            if (::disposableOfTrackingRevealedPercent.isInitialized) {
                disposableOfTrackingRevealedPercent.dispose()
            }
        }

        /**
         * Gets the percent of scratched overlay
         * @return [Observable] that exposes the percent of scratched overlay
         */
        fun revealedPercent(): Observable<Float> = revealedPercentSubject

        private fun extendStroke(
            x: Float,
            y: Float,
        ) {
            val dx: Float = Math.abs(x - touchX)
            val dy: Float = Math.abs(y - touchY)
            // Moves shorter than 4 pixels on both axes are skipped, so touch jitter doesn't
            // produce tiny segments.
            if (dx >= 4 || dy >= 4) {
                // The curve ends at the midpoint between the old and new points. With a touch at
                // (10, 10) and a move to (14, 18), it ends at (12, 14), with (10, 10) as its
                // control point.
                strokePath.quadTo(touchX, touchY, (x + touchX) / 2, (y + touchY) / 2)
                touchX = x
                touchY = y
                commitStroke()
            }
            touchPath.reset()
            touchPath.addCircle(touchX, touchY, 30F, Path.Direction.CW)
        }

        private fun finishStroke() {
            // Extends the path to the last accepted point before the stroke ends, so the final
            // stretch of the gesture is erased too.
            commitStroke()
            disposableOfTrackingRevealedPercent.dispose()
        }

        private fun startStroke(
            x: Float,
            y: Float,
        ) {
            strokePath.reset()
            strokePath.moveTo(x, y)
            touchX = x
            touchY = y

            startRevealTracking()
        }

        private fun commitStroke() {
            // After lineTo, the segment is drawn into the bitmap, and the path restarts at the
            // current point so that each later segment is drawn once.
            strokePath.lineTo(touchX, touchY)
            synchronized(this) { mCanvas.drawPath(strokePath, strokePaint) }
            touchPath.reset()
            strokePath.reset()
            strokePath.moveTo(touchX, touchY)
        }

        companion object {
            const val STROKE_WIDTH = 72F
        }
    }

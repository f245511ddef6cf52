/*
 * Ring-shaped progress indicator. setProgress turns a 0–100 value into an angle, and onDraw paints
 * a track plus a colored arc starting at the top. Once the value reaches full, it instead paints a
 * gradient ring that spins continuously. onSizeChanged recomputes the size, arc bounds and shader,
 * and each setter refreshes what depends on it before invalidating.
 */
package com.zenvitec.booster.internal.library.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

internal class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#E5E7EB") // 기본 배경 색상
    }

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * Holds the sweep angle in degrees (0 to 360), not the raw 0–100 value passed to setProgress.
     */
    private var progress = 0f
    /**
     * Side of the square the ring fits in, which is the smaller of width and height. It stays 0
     * until the first onSizeChanged.
     */
    private var size = 0f
    private var progressColor = 0
    private var progressBackgroundColor = 0
    private val arcBounds = RectF()

    private val startAngle = -90f
    private val sweepAngle = 360f
    private val maxProgress = 100

    private var rotationAngle = 0f
    /**
     * Drives rotationAngle from 0 to 360 once per second, repeating without end, and redraws on
     * every frame while it runs.
     */
    private val rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        addUpdateListener { updateRotation(it) }
    }

    private fun updateRotation(animator: ValueAnimator) {
        rotationAngle = animator.animatedValue as Float
        invalidate()
    }

    private fun updateGradientShader() {
        val shader = LinearGradient(
            0f, 0f,
            size, size / 2,
            progressColor,
            Color.parseColor("#E7F0FE"),
            Shader.TileMode.CLAMP
        )
        gradientPaint.shader = shader
    }

    /**
     * Insets the bounds by half the stroke width because a stroke is centred on its path. With
     * size 200 and width 20, the arc spans 10 to 190.
     */
    private fun updateArcBounds() {
        val halfStrokeWidth = backgroundPaint.strokeWidth / 2
        arcBounds.set(
            halfStrokeWidth,
            halfStrokeWidth,
            size - halfStrokeWidth,
            size - halfStrokeWidth
        )
    }

    private fun drawArc(sweepAngle: Float, canvas: Canvas, paint: Paint) {
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint)
    }

    private fun progressToAngle(progress: Float): Float {
        // With 360 degrees spread over 100 steps, 25 becomes 90 degrees and 100 becomes 360.
        return (sweepAngle / maxProgress) * progress
    }

    /**
     * Cancels the spinner when the view leaves the window, so the infinite animator stops
     * redrawing it.
     */
    override fun onDetachedFromWindow() = super.onDetachedFromWindow().apply {
        rotationAnimator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // Only an input of exactly 100 (360 degrees) reaches this branch. It starts the spinner
        // once and draws the whole ring with the gradient, rotated about the ring's center.
        if (progress == sweepAngle) {
            if (!rotationAnimator.isRunning) {
                rotationAnimator.start()
            }

            canvas.rotate(rotationAngle, size / 2, size / 2)

            drawArc(progress, canvas, gradientPaint)
        } else {
            // The full track is drawn first so the progress arc paints over it.
            drawArc(sweepAngle, canvas, backgroundPaint)

            drawArc(progress, canvas, progressPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Arc bounds start at the top-left corner, so in a non-square view the ring sits at the
        // start of the longer side.
        size = minOf(w, h).toFloat()
        updateArcBounds()
        updateGradientShader()
    }

    fun setProgress(progress: Float) {
        this.progress = progressToAngle(progress)
        invalidate()
    }

    fun setProgressBackgroundColor(color: Int) {
        this.progressBackgroundColor = color
        backgroundPaint.color = color
        updateGradientShader()
        invalidate()
    }

    fun setProgressColor(color: Int) {
        this.progressColor = color
        progressPaint.color = color
        updateGradientShader()
        invalidate()
    }

    fun setProgressWidth(width: Float) {
        progressPaint.strokeWidth = width
        backgroundPaint.strokeWidth = width
        gradientPaint.strokeWidth = width
        updateArcBounds()
        invalidate()
    }

    companion object {
    }
}

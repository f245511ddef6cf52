/*
 * A view that paints an optional blurred, rounded shadow and then an optional rounded background
 * fill. applyStyle turns a StyleRecord into parsed colors, pixel sizes and 0–255 alphas. setAlpha
 * changes only the fill alpha. draw fades the shadow in step with how far that fill alpha has
 * moved from the styled one.
 */
package ads2

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.util.ContextUtils.dipToPx
import com.naver.gfpsdk.internal.StyleRecord
import kotlin.math.roundToInt

class ShadowView(context: Context): View(context, null, 0) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var backgroundColor: Int? = null
    var shadowColor: Int? = null

    var shadowX: Float = 0f
    var shadowY: Float = 0f
    var shadowBlur: Float = 0f
    var cornerRadius: Float = 0f

    var opacity: Float = 0f
    var fillAlpha: Int = 0
    var maxAlpha: Int = 0

    fun applyStyle(style: StyleRecord?) {
        backgroundColor = null
        shadowColor = null
        // A malformed color makes parseColor throw, and runCatching absorbs it. If bgColor fails,
        // both colors stay null; if only shadowColor fails, the parsed background is kept.
        runCatching {
            style?.bgColor?.takeIf { !it.isBlank() }?.let {
                backgroundColor = Color.parseColor(it)
            } ?: run {
                backgroundColor = null
            }
            style?.shadowColor?.takeIf { !it.isBlank() }?.let {
                shadowColor = Color.parseColor(it)
            }
        }

        shadowX = context.dipToPx(style?.shadowX.toFloatOrZero())
        shadowY = context.dipToPx(style?.shadowY.toFloatOrZero())
        shadowBlur = context.dipToPx(style?.shadowBlur.toFloatOrZero())
        cornerRadius = context.dipToPx(style?.radius.toFloatOrZero())

        // Style alpha runs from 0 to 1. For example, 0.5 gives 127.5, which is stored rounded as
        // fillAlpha 128 and unrounded as opacity.
        val entryAlpha = style?.alpha.toFloatOrZero() * 255f
        fillAlpha = entryAlpha.roundToInt()
        maxAlpha = (style?.shadowAlpha.toFloatOrZero() * 255f).roundToInt()

        opacity = entryAlpha
    }

    /**
     * The View's own alpha is left as it is. setAlpha(0.25f) only sets fillAlpha to 64.
     */
    override fun setAlpha(alpha: Float) {
        this.fillAlpha = (alpha * 255).roundToInt()
    }

    companion object {
        private fun Number?.toFloatOrZero() = runCatching { this?.toFloat() }.getOrNull() ?: 0f
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // With opacity 127.5, fillAlpha 64 gives 0.502 × maxAlpha, and a fill above the styled
        // value is capped at full maxAlpha. A style alpha of 0 makes 0/0 yield NaN, so the code
        // falls back to the view alpha × maxAlpha.
        shadowColor?.let { color ->
            // Scale the shadow alpha by the current fill alpha relative to the styled one.
            val shadowAlpha = ((fillAlpha / opacity).coerceAtMost(1f) * maxAlpha)
                .takeIf { !it.isNaN() }
                ?.roundToInt() ?: (alpha * maxAlpha).roundToInt()

            val shadowRectF = RectF(
                shadowX,
                shadowY,
                width.toFloat(),
                height.toFloat(),
            )

            paint.apply {
                this.color = color
                // BlurMaskFilter rejects a radius of 0 or less, so a zero blur is raised to 0.01.
                maskFilter = BlurMaskFilter(
                    maxOf(0.01f, shadowBlur),
                    BlurMaskFilter.Blur.OUTER,
                )
                this.alpha = shadowAlpha
                style = Paint.Style.FILL
            }

            canvas?.drawRoundRect(
                shadowRectF,
                cornerRadius,
                cornerRadius,
                paint,
            )
        }

        backgroundColor?.let { color ->
            val rectF = RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
            )

            paint.apply {
                this.color = color
                // The shared paint still carries the shadow's blur filter, so it is cleared before
                // the background is drawn over the shadow.
                maskFilter = null
                this.alpha = fillAlpha
                style = Paint.Style.FILL
            }

            canvas?.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        }
    }
}

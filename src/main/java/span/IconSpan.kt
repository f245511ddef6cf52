package span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Draws an icon in place of the characters it spans, as high as the text, with [marginStart] and
 * [marginEnd] pixels of space around it, centred on the text line.
 */
class IconSpan(
    context: Context,
    @DrawableRes iconResId: Int,
    private val marginStart: Float,
    private val marginEnd: Float,
) : ReplacementSpan() {

    private val icon: Drawable? = ContextCompat.getDrawable(context, iconResId)

    private fun iconSize(paint: Paint): Int {
        val metrics = paint.fontMetricsInt
        return metrics.descent - metrics.ascent
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (marginStart + iconSize(paint) + marginEnd).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val drawable = icon ?: return
        val size = iconSize(paint)
        val left = (x + marginStart).toInt()
        val iconTop = top + (bottom - top - size) / 2
        drawable.setBounds(left, iconTop, left + size, iconTop + size)
        drawable.draw(canvas)
    }
}

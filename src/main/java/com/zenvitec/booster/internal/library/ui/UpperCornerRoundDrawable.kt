/*
 * Draws a solid-color background with the top two corners rounded by cornerRadius and the bottom
 * corners square. It clips the canvas to a rounded path and then fills the bounds with a paint
 * shader.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class UpperCornerRoundDrawable(
    private val backgroundColor: Int,
    private val cornerRadius: Float,
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val rect = RectF(bounds)

        // The path field is reused across draws, so it is cleared before the new bounds are added.
        path.reset()
        // Create a rounded rectangle path with only the top corners rounded
        val radii = floatArrayOf(
            cornerRadius, cornerRadius, // top-left
            cornerRadius, cornerRadius, // top-right
            0f, 0f, // bottom-right
            0f, 0f, // bottom-left
        )
        path.addRoundRect(rect, radii, Path.Direction.CW)
        // Saving first lets restoreToCount drop the clip afterwards, so later drawing on the same
        // canvas is not cut to this shape.
        val saveCount = canvas.save()
        canvas.clipPath(path)

        // Create a vertical gradient using the background color
        val gradient = LinearGradient(
            0f, 0f, 0f, bounds.height().toFloat(),
            intArrayOf(backgroundColor, backgroundColor),
            null, Shader.TileMode.CLAMP,
        )
        // Both gradient stops are backgroundColor, so the shader paints one flat color.
        paint.shader = gradient

        // Draw the background
        canvas.drawRect(rect, paint)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Reported as translucent because the clipped corners leave pixels uncovered.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

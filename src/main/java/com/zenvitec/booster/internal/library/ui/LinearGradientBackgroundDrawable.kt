/*
 * Fills a rectangle with a vertical fade of one tint: fully transparent over the top 40% of the
 * height, rising through partial alpha at 45% to opaque at 50%, and opaque down to the bottom.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

class LinearGradientBackgroundDrawable : PaintDrawable() {
    companion object {
        private val GRADIENT_COLORS = intArrayOf(0xf1f2f3, 0xf1f2f3, 0xa6f1f2f3.toInt(), 0xfff1f2f3.toInt(), 0xfff1f2f3.toInt())
        private val GRADIENT_POSITIONS = floatArrayOf(0f, 0.4f, 0.45f, 0.5f, 1f)
    }

    init {
        shape = RectShape()

        // The gradient is rebuilt on each resize, so it always spans the current height.
        shaderFactory =
            object : ShapeDrawable.ShaderFactory() { override fun resize(width: Int, height: Int) =
                LinearGradient(0f, 0f, 0f, height.toFloat(), GRADIENT_COLORS, GRADIENT_POSITIONS, Shader.TileMode.CLAMP)
            }
    }
}

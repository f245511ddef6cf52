/*
 * Custom view that draws a filled circle with a thin outline and a checkmark. The outline and the
 * check share one fixed-color stroke paint, while setColor changes only the fill and triggers a
 * redraw.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

internal class CheckCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.parseColor("#F3F4F6")
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        // The radius comes from the width alone and is inset by the 3 px stroke width, so the
        // outline stays inside a square view.
        val radius = width / 2f - 3

        canvas.drawCircle(centerX, centerY, radius, fillPaint)

        canvas.drawCircle(centerX, centerY, radius, strokePaint)

        // The check's points sit on a 20 by 20 grid scaled to the view: in a 40 px square they run
        // (10,22), (16,28), (30,14).
        canvas.drawLine(
            width / 20f * 5f, height / 20f * 11f,
            width / 20f * 8f, height / 20f * 14f,
            strokePaint
        )

        canvas.drawLine(
            width / 20f * 8f, height / 20f * 14f,
            width / 20f * 15f, height / 20f * 7f,
            strokePaint
        )
    }

    fun setColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    companion object {
    }
}

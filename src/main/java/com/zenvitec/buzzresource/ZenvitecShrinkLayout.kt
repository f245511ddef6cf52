/*
 * A FrameLayout that shrinks slightly while touched and fires its click only when the finger is
 * lifted inside the bounds recorded at touch-down. The touch listener drives press and release,
 * and rect carries the bounds from DOWN to the later MOVE and UP events.
 */
package com.zenvitec.buzzresource

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

@SuppressLint("ClickableViewAccessibility")
class ZenvitecShrinkLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Bounds in parent coordinates captured on ACTION_DOWN; null until the first touch.
     */
    private var rect: Rect? = null

    init {
        isClickable = true
        isEnabled = true
        setOnTouchListener { view: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressButton()
                    rect = Rect(view.left, view.top, view.right, view.bottom)
                }
                MotionEvent.ACTION_CANCEL -> releaseButton()
                MotionEvent.ACTION_UP -> {
                    releaseButton()
                    rect?.let {
                        // event.x and event.y are relative to this view, so adding left and top
                        // moves the point into the same parent coordinates as rect.
                        if (it.contains(view.left + event.x.toInt(), view.top + event.y.toInt())) {
                            performClick()
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    rect?.let {
                        // Leaving the bounds only restores the normal look; lifting the finger
                        // back inside still clicks.
                        if (!it.contains(view.left + event.x.toInt(), view.top + event.y.toInt())) {
                            releaseButton()
                        }
                    }
                }
            }
            // Consuming every event stops the default touch handling, which is why ACTION_UP calls
            // performClick itself.
            true
        }
    }

    private fun pressButton() {
        // Scales to 98% around the view's pivot, the center by default.
        scaleX = 0.98f
        scaleY = 0.98f
        isPressed = true
    }

    private fun releaseButton() {
        scaleX = 1.0f
        scaleY = 1.0f
        isPressed = false
    }
}

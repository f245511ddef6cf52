/*
 * Text view styled as a centred, clickable button on a rounded background. It fades briefly each
 * time a touch is released. Its background color setter recolors the existing drawable through a
 * color filter instead of replacing it.
 */
package com.zenvitec.booster.internal.library.ui

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AlphaAnimation

import androidx.appcompat.widget.AppCompatTextView

import com.zenvitec.booster.R

/**
 * Component to use BST styled button.
 */
internal class Button @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {
    /**
     * Fades to 80% opacity over 200 ms. Fill-after is not set, so the view returns to full opacity
     * when the animation ends.
     */
    private val clickAnimation: AlphaAnimation =
        AlphaAnimation(1.0f, 0.8f).apply {
            duration = 200
        }

    init {
        setTextColor(
            ContextCompat.getColor(
                context,
                R.color.bst_text_overlay,
            ),
        )
        background =
            ContextCompat.getDrawable(context, R.drawable.bst_shape_rounded_rectangle_8dp)
        gravity = android.view.Gravity.CENTER
        isClickable = true
        isFocusable = true
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Plays the fade only on release and only while the view is clickable, then always passes
        // the event on so normal click handling still runs.
        if (event?.action == MotionEvent.ACTION_UP && isClickable) {
            startAnimation(clickAnimation)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun setBackgroundColor(color: Int) {
        // BlendModeColorFilter exists only from API 29, so older devices use a PorterDuff filter
        // with the same SRC mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC)
        } else {
            background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC)
        }
    }
}

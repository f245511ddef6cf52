/*
 * A text view styled as a rounded button whose background and text color come from a
 * ZenvitecButtonConfig. It applies the default config during construction and again whenever a new
 * config is assigned, rebuilding the ripple background and the pressed/normal text colors. There
 * is no separate refresh call, so changing the look means assigning a new config object.
 */
package com.zenvitec.buzzresource

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.StateSet
import androidx.appcompat.widget.AppCompatTextView

open class ZenvitecButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * The setter runs applyConfig so a new config takes effect immediately; this initializer runs
     * before init, so applyConfig already has a config there.
     */
    var zenvitecButtonConfig: ZenvitecButtonConfig = ZenvitecButtonConfig.Builder(context).build()
        set(value) {
            field = value
            applyConfig()
        }

    init {
        applyConfig()
    }

    /**
     * Replaces both the background drawable and the text colors on every call; none of the earlier
     * drawables are reused.
     */
    private fun applyConfig() {
        background = buildBackgroundDrawable(
            zenvitecButtonConfig.defaultButtonColor,
            zenvitecButtonConfig.pressedButtonColor,
            zenvitecButtonConfig.rippleButtonColor
        )
        setTextColor(
            buildColorStateList(
                zenvitecButtonConfig.defaultTextColor,
                zenvitecButtonConfig.pressedTextColor
            )
        )
    }

    private fun buildBackgroundDrawable(defaultColor: Int, pressedColor: Int, rippleColor: Int): Drawable {
        return buildRippleBackgroundDrawable(defaultColor, pressedColor, rippleColor)
    }

    /**
     * ColorStateList picks the first matching state set, so a pressed view gets pressedColor and
     * any view that is not pressed gets defaultColor.
     */
    private fun buildColorStateList(defaultColor: Int, pressedColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            ), intArrayOf(pressedColor, defaultColor)
        )
    }

    /**
     * Both shapes share the config's corner radius, so the visible background and the ripple area
     * have the same rounded outline.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun buildRippleBackgroundDrawable(defaultColor: Int, pressedColor: Int, rippleColor: Int): Drawable {
        val backgroundDefaultSource = GradientDrawable().apply {
            setColor(defaultColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }

        val backgroundPressedSource = GradientDrawable().apply {
            setColor(pressedColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }

        // The second layer is the ripple's mask, which limits the ripple of rippleColor to that
        // rounded shape over the default-colored background.
        return RippleDrawable(ColorStateList.valueOf(rippleColor), backgroundDefaultSource, backgroundPressedSource)
    }

    private fun buildStateListBackgroundDrawable(defaultColor: Int, pressedColor: Int): Drawable {
        val backgroundDefaultSource = GradientDrawable().apply {
            setColor(defaultColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }

        val backgroundPressedSource = GradientDrawable().apply {
            setColor(pressedColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }

        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), backgroundPressedSource)
            addState(StateSet.WILD_CARD, backgroundDefaultSource)
        }
    }
}

/*
 * Immutable color and corner-radius settings for ZenvitecButton. Builder starts from resource
 * defaults read with the given Context, lets any value be overridden through chained calls, and
 * build copies the current values into a new config.
 */
package com.zenvitec.buzzresource

import android.content.Context
import androidx.core.content.ContextCompat as ColorResolver

/**
 * This is an immutable style for ZenvitecButton and can only be built through Builder.
 */
class ZenvitecButtonConfig private constructor(
    val defaultButtonColor: Int,
    val pressedButtonColor: Int,
    val rippleButtonColor: Int,
    val defaultTextColor: Int,
    val pressedTextColor: Int,
    val cornerRadius: Float
) {
    /**
     * Every default is resolved from resources when the builder is constructed, so later resource
     * or theme changes do not affect an existing builder.
     */
    class Builder(context: Context) {
        private var defaultButtonColor: Int = ColorResolver.getColor(context, R.color.zenvitec_phantombox_background_overlay_lightest)
        private var pressedButtonColor: Int = ColorResolver.getColor(context, R.color.zenvitec_phantombox_background_overlay_pressed)
        private var rippleButtonColor: Int = ColorResolver.getColor(context, R.color.zenvitec_phantombox_background_overlay_ripple)
        private var defaultTextColor: Int = ColorResolver.getColor(context, R.color.zenvitec_phantombox_text_base)
        /**
         * Uses the same color resource as defaultTextColor, so by default the text does not change
         * color when pressed.
         */
        private var pressedTextColor: Int = ColorResolver.getColor(context, R.color.zenvitec_phantombox_text_base)
        /**
         * getDimension returns the value in pixels, so values passed to cornerRadius are expected
         * in pixels too.
         */
        private var cornerRadius: Float = context.resources.getDimension(R.dimen.zenvitec_phantombox_corner_radius_8)

        /**
         * Each setter returns the same builder through apply, allowing chained calls; the last
         * value set for a field wins.
         */
        fun defaultButtonColor(defaultButtonColor: Int) = this.apply { this.defaultButtonColor = defaultButtonColor }

        fun pressedButtonColor(pressedButtonColor: Int) = this.apply { this.pressedButtonColor = pressedButtonColor }

        fun rippleButtonColor(rippleButtonColor: Int) = this.apply { this.rippleButtonColor = rippleButtonColor }

        fun defaultTextColor(defaultTextColor: Int) = this.apply { this.defaultTextColor = defaultTextColor }

        fun pressedTextColor(pressedTextColor: Int) = this.apply { this.pressedTextColor = pressedTextColor }

        fun cornerRadius(cornerRadius: Float) = this.apply { this.cornerRadius = cornerRadius }

        /**
         * May be called repeatedly; each call yields a separate config carrying the builder's
         * values at that moment.
         */
        fun build() = ZenvitecButtonConfig(
            defaultButtonColor,
            pressedButtonColor,
            rippleButtonColor,
            defaultTextColor,
            pressedTextColor,
            cornerRadius
        )
    }
}

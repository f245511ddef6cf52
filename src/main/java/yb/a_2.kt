package yb

import android.graphics.PorterDuff
import androidx.core.graphics.BlendModeCompat

/** The PorterDuff mode of a compat blend mode, before API 29 (androidx.core keeps its own copy package-private). */
object a_2 {
    /** Null for the blend modes PorterDuff has no mode for. */
    @JvmStatic
    fun l(mode: BlendModeCompat?): PorterDuff.Mode? = when (mode) {
        BlendModeCompat.PLUS -> PorterDuff.Mode.ADD
        BlendModeCompat.MODULATE -> PorterDuff.Mode.MULTIPLY
        BlendModeCompat.CLEAR, BlendModeCompat.SRC, BlendModeCompat.DST, BlendModeCompat.SRC_OVER,
        BlendModeCompat.DST_OVER, BlendModeCompat.SRC_IN, BlendModeCompat.DST_IN, BlendModeCompat.SRC_OUT,
        BlendModeCompat.DST_OUT, BlendModeCompat.SRC_ATOP, BlendModeCompat.DST_ATOP, BlendModeCompat.XOR,
        BlendModeCompat.SCREEN, BlendModeCompat.OVERLAY, BlendModeCompat.DARKEN, BlendModeCompat.LIGHTEN ->
            PorterDuff.Mode.valueOf(mode.name)
        else -> null
    }
}

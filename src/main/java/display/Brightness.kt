package display

import android.view.WindowManager

/** Window brightness values of the main channel's brightness methods. */
object Brightness {
    /** No override: the window follows the system brightness again. */
    const val defaultValue: Float = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
}

package display

import android.os.Build
import android.view.WindowManager

/** Window layout settings of the full-screen ad screen. */
object LayoutParamsCompat {
    /** Lets the window lay out into the display cutout on its short edges. */
    @JvmStatic
    fun applyFullScreen(attributes: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

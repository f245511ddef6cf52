package helpers

import android.app.Activity
import android.view.WindowManager

/** Screen helpers of the main channel. */
object ScreenUtil {
    /** Sets the activity's window to full brightness (resetBrightness undoes it). */
    fun setMaxBrightness(activity: Activity) {
        val lp = activity.window.attributes
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        activity.window.attributes = lp
    }
}

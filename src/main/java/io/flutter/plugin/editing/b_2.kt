package io.flutter.plugin.editing

import android.os.Build
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/**
 * The full-screen ad screen's window-inset calls (the ad SDK's own code under this short name; not
 * the Flutter engine's): the window draws behind the system bars, which come back by a swipe.
 */
@RequiresApi(Build.VERSION_CODES.R)
object b_2 {
    @JvmStatic
    fun i(window: Window) = window.setDecorFitsSystemWindows(false)

    @JvmStatic
    fun k(controller: WindowInsetsController) =
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
}

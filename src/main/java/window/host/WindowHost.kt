package window.host

import android.app.Activity
import android.os.IBinder

/** The device's window extension that reports window layouts for the windows registered with it. */
interface WindowHost {
    fun setCallback(callback: LayoutCallback)

    fun registerWindow(windowToken: IBinder, activity: Activity)

    fun unregisterWindow(activity: Activity)
}

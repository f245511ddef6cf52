package window.host

import android.app.Activity
import window.layout.WindowLayoutResult

/** Told by the window host when the layout of an activity's window changes. */
interface LayoutCallback {
    fun onLayoutChanged(activity: Activity, info: WindowLayoutResult?)
}

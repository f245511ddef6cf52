package window.host

import android.app.Activity
import androidx.window.layout.WindowLayoutInfo

/** Told an activity's new window layout (its display features), or null when none is known. */
interface LayoutCallback {
    fun onLayoutChanged(activity: Activity, info: WindowLayoutInfo?)
}

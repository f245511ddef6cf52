package layoutcallback

import android.app.Activity
import androidx.window.layout.WindowLayoutInfo

/** Told an activity's new window layout (androidx.window keeps its own callback interface internal). */
interface LayoutInfoListener {
    fun onLayoutChanged(activity: Activity, info: WindowLayoutInfo?)
}

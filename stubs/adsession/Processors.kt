// Stand-in for the OM SDK's view-tree walk (the OM SDK is not served by any registry): the node
// processors' interfaces (the app carries two copies of the SDK, so two of them), the walker's
// callback, the state JSON of a view, and the device facts the screen's state names.
package adsession

import android.app.UiModeManager
import android.content.res.Configuration
import android.view.View
import org.json.JSONObject

/** Gives a view's state and walks its children (the first copy's processor). */
interface NodeProcessor {
    fun a(view: View?): JSONObject

    fun e(view: View?, obj: JSONObject?, processor: NodeWalker, z8: Boolean, z9: Boolean)
}

/** The second copy's processor: a view's state and a walk from the tracked root views. */
interface RootNodeProcessor {
    fun a(view: View?): JSONObject

    fun j(view: View?, obj: JSONObject?, processor: NodeWalker, z: Boolean, z2: Boolean)
}

/** The tree walker's side of a walk: each child view to visit, with the processor for it. */
interface NodeWalker {
    fun a(view: View, processor: Any, obj: JSONObject?, z: Boolean)
}

object ViewState {
    /** A view's state: its position and size. */
    @JvmStatic
    fun a(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}

enum class DeviceCategory { MOBILE, CTV, OTHER }

enum class OutputDeviceStatus { UNKNOWN, NOT_DETECTED }

/** The device's UI mode (from the UiModeManager, once given) and its output device status. */
object DeviceInfo {
    var uiModeManager: UiModeManager? = null
    var outputDeviceStatus = OutputDeviceStatus.UNKNOWN

    val currentModeType: Int
        get() = uiModeManager?.currentModeType ?: Configuration.UI_MODE_TYPE_UNDEFINED
}

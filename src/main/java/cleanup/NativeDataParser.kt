package cleanup

import android.view.View
import android.view.ViewGroup

/** Releases the views a native renderer added: [release] takes a view out of its parent. */
object NativeDataParser {
    @JvmStatic
    fun release(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

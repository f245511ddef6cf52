package ad.callback

import ad.render.BaseNativeAdRenderer
import android.content.Context

/**
 * The mute overlay's listener that a native renderer gives it: a click on the privacy (ad choices)
 * icon opens the ad's privacy page through the renderer's click handler.
 */
class ChoiceCallback(
    val target: BaseNativeAdRenderer,
    private val context: Context,
    private val isVideo: Boolean,
) {
    fun onAdChoiceClicked() {
        target.labelText?.let { target.clickHandler?.handleClick(context, it) }
    }
}

package ad.render

import android.view.View

/**
 * The buttons of the mute overlay's confirm screen (set up by NativeSimpleAdRenderer.setupAdChoices):
 * 0 the privacy icon and 1 the "about this ad" negative button open the ad's privacy page through the
 * overlay's listener; 2 the plain negative button goes back to the ad choices button; 3 the positive
 * button goes on to the mute reasons.
 */
class AdMuteViewClickListener(
    val kind: Int,
    val owner: AdMuteView,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> owner.adMuteListener?.onAdChoiceClicked()
            2 -> owner.setVisibilityState(AdMuteView.TYPE_VISIBLE_BUTTON)
            else -> owner.setVisibilityState(AdMuteView.TYPE_REASON)
        }
    }
}

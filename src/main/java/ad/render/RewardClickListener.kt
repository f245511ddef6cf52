/*
 * Routes taps on the reward video controls by kind. Kind 0 toggles mute, 1 sends CLOSE, and 2
 * hides with animation when a companion exists or else sends CLOSE. Any other kind sends CTA.
 * Every dispatch goes through the owner's uiElementViewManager.
 */
package ad.render

import android.view.View
import ads.companion.HideListener
import ads.companion.UiElement

class RewardClickListener(
    val owner: RewardVideoView,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                owner.apply {
                    // toggled is the new selected state. Selected means muted, so a button that
                    // becomes selected dispatches MUTE, and one that becomes unselected dispatches
                    // UNMUTE.
                    val toggled = !v.isSelected()
                    v.setSelected(!v.isSelected())
                    val uiElement = if (toggled) UiElement.MUTE else UiElement.UNMUTE
                    uiElementViewManager.dispatch(uiElement)
                    // Keeps the accessibility label in step with the new selected state.
                    updateMuteDescription()
                }
            }
            1 -> {
                owner.uiElementViewManager.dispatch(UiElement.CLOSE)
            }
            2 -> {
                owner.apply {
                    if (hasCompanion) {
                        hideWithAnimation(HideListener.DEFAULT)
                    } else {
                        uiElementViewManager.dispatch(UiElement.CLOSE)
                    }
                }
            }
            else -> {
                owner.uiElementViewManager.dispatch(UiElement.CTA)
            }
        }
    }
}

package ad.render

import android.view.View

/**
 * Maps taps to AdMuteView actions by kind: 0 and 2 call performAction(1), 1 notifies muteListener
 * if set, and any other kind calls performAction(3).
 */
class RewardViewClickListener(
    val kind: Int,
    val owner: AdMuteView,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> owner.performAction(1)
            1 -> owner.muteListener?.onMuteClick()
            2 -> owner.performAction(1)
            else -> owner.performAction(3)
        }
    }
}

package ad.render

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ads.companion.HideListener

/** Ends the reward video view's hide animation: its [listener] is told once the controls have faded out. */
class HideAnimatorListener(val listener: HideListener?, val owner: RewardVideoView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener?.onHidden()
    }
}

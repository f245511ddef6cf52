/*
 * Pins the dimmed layer at 0.5 alpha when its fade-in ends; cancel, repeat and start do nothing.
 */
package ad.render

import android.animation.Animator

class RewardAnimatorListener(
    val owner: RewardVideoView,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        owner.apply {
            dimmedLayer.alpha = 0.5f
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

/*
 * Drives per-frame updates for three animations, chosen by kind. Kind 0 copies the animator's
 * float value to the alpha of four overlay controls. Kind 1 drives the dimmed layer. Any other
 * kind invalidates the parent of the container's AdChoices view. The casts on source and owner
 * must match the chosen kind.
 */
package ad.render

import android.animation.ValueAnimator
import android.view.View
import ad.view.AdContainerLayout
import app.dispatch6.MultiHandler

class RewardAnimationUpdater(
    val source: Any,
    val owner: View,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = owner as RewardVideoView
                val alpha = (source as ValueAnimator).animatedValue as Float
                view.muteButton.alpha = alpha
                view.timeBar.alpha = alpha
                view.ctaButton.alpha = alpha
                view.adChoicesView.alpha = alpha
            }
            1 -> {
                val view = owner as RewardVideoView
                // Halving keeps the dim at no more than 0.5 when the animator runs from 0 to 1;
                // for example, a value of 0.6 gives an alpha of 0.3.
                val alpha = ((source as ValueAnimator).animatedValue as Float) / 2
                view.dimmedLayer.alpha = alpha
            }
            else -> {
                val host = (source as MultiHandler).target as AdContainerLayout

                host.adChoicesContainer.getParent().let { it as View }.invalidate()
            }
        }
    }
}

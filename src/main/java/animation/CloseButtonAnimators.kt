package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.naver.gfpsdk.internal.provider.fullscreen.RewardVideoCloseButton

/**
 * The reward close button's turn from countdown to reward text. Kind 0 fades the count text out
 * and the reward text in; any other kind gives the count text the animated width.
 */
class AnimatorUpdateListener(
    val animator: ValueAnimator,
    val button: RewardVideoCloseButton,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(button) {
            if (kind == 0) {
                val value = animator.animatedValue as Float
                countAlpha = 1f - value
                countTextButton.setTextColor(RewardVideoCloseButton.withAlpha(countAlpha, buttonTextColor))
                rewardTextButton.alpha = value
            } else {
                countTextButton.width = animator.animatedValue as Int
            }
        }
    }
}

/** Fades the icon in, unless it was already shown when the animation was built. */
class VisibilityAnimatorListener(
    val animator: ValueAnimator,
    val button: RewardVideoCloseButton,
    val iconVisible: Boolean,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (iconVisible) return
        button.iconView.visibility = View.VISIBLE
        button.iconView.alpha = animator.animatedValue as Float
    }
}

/**
 * At the end the count text leaves accessibility (unless countText keeps it) and a click on the
 * button goes to the reward listener when isLastSecond, else to the close listener.
 */
class AnimatorEndListener(
    val button: RewardVideoCloseButton,
    val isLastSecond: Boolean,
    val countText: Boolean,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        with(button) {
            if (!countText) countTextButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            setOnClickListener(if (isLastSecond) rewardClickListener else closeClickListener)
        }
    }
}

/*
 * Moves the lucky box screen from its before-attendance look to its after-attendance look. The
 * after-attend layout fades in while the reward layout shrinks away. Only when the shrink ends are
 * the leftover views hidden, the view model told that attendance is complete, and any covi ad
 * shown. Both the start and the end stop early if the activity's binding is already gone.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import l2.f_2
import l2.u_2

private fun runAfterAttendAnimation(
    activity: LuckyBoxActivity,
    luckyBoxDetail: LuckyBoxDetail,
    it: NativeAd?,
    coviAd: NativeAd?,
) {
    if (activity._binding == null) return
    // Scales to zero toward a pivot at half the view's width and at its top edge.
    ScaleAnimation(1f, 0f, 1f, 0f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f).apply {
        duration = 100L
        // fillAfter holds the view at zero scale after the 100 ms run, so it does not flash back
        // at full size before it is set GONE.
        fillAfter = true
        setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    // The screen can be torn down during the 100 ms animation, so the binding is
                    // checked again before any view is touched.
                    if (activity._binding == null) return
                    activity.binding.animatingRewardLayout.visibility = View.GONE
                    activity.binding.attendButton.visibility = View.GONE
                    activity.binding.beforeAttendLayout.visibility = View.GONE

                    // The cpc ad view was rendered while INVISIBLE further down, and it only
                    // becomes visible here, after the shrink.
                    it?.let {
                        activity.binding.cpcAdView.visibility = View.VISIBLE
                    }

                    u_2.a(activity.binding.contentView, f_2())

                    // The view model hears about completion only after the views are hidden, and
                    // the covi ad is shown last.
                    activity.viewModel.onAttendanceComplete()
                    coviAd?.let {
                        activity.showCoviAd(it)
                    }
                }

                override fun onAnimationStart(p0: Animation?) {
                }
            },
        )
    }.also { scaleAnimation ->
        AlphaAnimation(0F, 1F).apply {
            duration = 100
            fillAfter = true
            // INVISIBLE keeps the layout's space during the fade, and the end listener later sets
            // it to GONE.
            activity.binding.beforeAttendLayout.visibility = View.INVISIBLE
            activity.binding.afterAttendLayout.startAnimation(this)
            activity.binding.afterAttendLayout.visibility = View.VISIBLE
        }

        activity.binding.openedGiftBox.setUrl(luckyBoxDetail.postBannerImageUrl, R.drawable.zenvitec_ic_open_present)
        activity.binding.todayRewardedPointDescription.text = luckyBoxDetail.postCtaText.ifEmpty { activity.getString(R.string.zenvitec_feed_lucky_box_today_rewarded) }

        it?.let {
            activity.binding.cpcAdView.visibility = View.INVISIBLE
            activity.renderCpcAdBannerContainer(it, luckyBoxDetail)
        }

        activity.binding.animatingRewardLayout.startAnimation(scaleAnimation)
    }
}

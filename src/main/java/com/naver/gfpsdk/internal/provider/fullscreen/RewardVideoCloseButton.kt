/*
 * A FrameLayout that inflates a close-button layout holding a count text, a reward text and an
 * icon. updateCountText writes the formatted countdown with only the number coloured.
 * setIconVisibility shows or hides the icon and sets the text's right padding to match.
 * playAnimation fades the text and icon in while animating from the count text's width to the
 * reward text's width; its animator set is built once and replayed on later calls.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.text.MessageFormat
import animation.AnimatorEndListener
import animation.AnimatorUpdateListener
import animation.VisibilityAnimatorListener
import com.quavibex.secondhandstore.R.color as ColorRes
import com.quavibex.secondhandstore.R.dimen as DimenRes
import com.quavibex.secondhandstore.R.id as IdRes
import com.quavibex.secondhandstore.R.layout as LayoutRes
import com.quavibex.secondhandstore.R.string as StringRes
import androidx.core.content.res.ResourcesCompat as ResourceColors

class RewardVideoCloseButton(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    /**
     * These colours are resolved once, at construction, with no theme.
     */
    val countColor = ResourceColors.getColor(resources, ColorRes.gfp__ad__reward_video_close_counter, null)
    val buttonTextColor = ResourceColors.getColor(resources, ColorRes.gfp__ad__reward_video_button_text, null)
    val countTextFormat: String = resources.getString(StringRes.gfp__ad__reward_video_count_text)
    var animatorSet: AnimatorSet? = null
    var closeClickListener: View.OnClickListener? = null
    var rewardClickListener: View.OnClickListener? = null
    val interpolator = AccelerateInterpolator(1.3f)
    val countTextButton: TextView
    val rewardTextButton: TextView
    val iconView: ImageView
    /**
     * Multiplier applied to the alpha of countColor; a change shows only at the next
     * updateCountText call.
     */
    var countAlpha = 1f

    /**
     * requireViewById throws if the inflated layout lacks any of the three ids.
     */
    init {
        View.inflate(context, LayoutRes.gfp__ad__reward_video_close_button, this)
        countTextButton = requireViewById(IdRes.gfp__ad__reward_video_close_count_text_button)
        rewardTextButton = requireViewById(IdRes.gfp__ad__reward_video_close_reward_text_button)
        iconView = requireViewById(IdRes.gfp__ad__reward_video_close_icon)
    }

    /**
     * countString is passed to MessageFormat as a String, so it is inserted verbatim with no
     * locale grouping: for 1000 the text holds "1000", which indexOf can then find. If the number
     * is not found, the text is left unchanged.
     */
    fun updateCountText(count: Long) {
        val countString = count.toString()
        val str = MessageFormat.format(
            countTextFormat, countString
        )
        val start = str.indexOf(countString)
        if (start > -1) {
            val spannable: Spannable = SpannableString(str)
            spannable.setSpan(
                ForegroundColorSpan(
                    withAlpha(
                        countAlpha, countColor
                    )
                ), start, start + countString.length, 0
            )
            countTextButton.setText(SpannableStringBuilder().append(spannable), TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * count must not be null, because the !! throws before anything changes. The text is refreshed
     * first; after that only the icon visibility and the right padding change, and the other
     * paddings are kept.
     */
    fun setIconVisibility(show: Boolean, count: Long?) {
        updateCountText(count!!)
        val countText = countTextButton
        val icon = iconView
        if (show) {
            icon.visibility = View.VISIBLE
            icon.alpha = 1f
            val res = context.resources
            countText.setPadding(
                countText.paddingLeft, countText.paddingTop,
                res.getDimensionPixelSize(DimenRes.gfp__ad__reward_video_close_button_text_right_padding_for_image),
                countText.paddingBottom
            )
        } else {
            icon.visibility = View.GONE
            val res = context.resources
            countText.setPadding(
                countText.paddingLeft, countText.paddingTop,
                res.getDimensionPixelSize(DimenRes.gfp__ad__reward_video_close_button_text_right_padding),
                countText.paddingBottom
            )
        }
    }

    /**
     * The set is built only on the first call. The widths, icon visibility and the countText and
     * isLastSecond flags captured then are reused by every later start, even if they have since
     * changed. The text fades over 0–200 ms, the icon over 200–500 ms after its delay, and the
     * width over 0–500 ms, so all three end together at 500 ms.
     */
    fun playAnimation(countText: Boolean, isLastSecond: Boolean) {
        if (animatorSet == null) {
            val iconVisibility = iconView.visibility == View.VISIBLE
            val countTextAlpha = ValueAnimator.ofFloat(0f, 1f)
            countTextAlpha.addUpdateListener(AnimatorUpdateListener(countTextAlpha, this, 0))
            countTextAlpha.duration = 200

            val imageAlpha = ValueAnimator.ofFloat(0f, 1f)
            imageAlpha.addUpdateListener(VisibilityAnimatorListener(imageAlpha, this, iconVisibility))
            imageAlpha.duration = 300
            imageAlpha.startDelay = 200

            val sizeAnimator = ValueAnimator.ofInt(countTextButton.width, rewardTextButton.width)
            sizeAnimator.addUpdateListener(AnimatorUpdateListener(sizeAnimator, this, 1))
            sizeAnimator.duration = 500

            val set = AnimatorSet()
            set.playTogether(countTextAlpha, imageAlpha, sizeAnimator)
            set.interpolator = interpolator
            set.addListener(AnimatorEndListener(this, isLastSecond, countText))
            animatorSet = set
        }

        animatorSet?.start()
    }

    companion object {

        /**
         * Scales the colour's existing alpha and keeps its red, green and blue; for alpha 255 and
         * factor 0.5, round(127.5) gives 128.
         */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Int): Int {
            val alphaColor = Math.round(Color.alpha(color) * alpha)
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            return Color.argb(alphaColor, red, green, blue)
        }
    }
}

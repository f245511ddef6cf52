package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxState
import com.zenvitec.selberen.benefit.presentation.feed.R

/**
 * The lucky box's row of days, one icon per state. A SKIPPED day can be tapped to revive it; the
 * day being revived is dimmed until the loading animation stops.
 */
class LuckyBoxProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    interface SkippedDayClickListener {
        fun onClickSkippedDay(day: Int)
        fun onShownRevivalIcon()
    }

    private var skippedDayClickListener: SkippedDayClickListener? = null
    private var loadingDay: Int? = null

    /** The x offset of the first SKIPPED day, 0 when there is none. */
    val firstSkippedDayXOffset: Int
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.tag == LuckyBoxState.SKIPPED }?.left ?: 0

    fun setSkippedDayClickListener(listener: SkippedDayClickListener) {
        skippedDayClickListener = listener
    }

    fun startLoadingAnimation(day: Int) {
        loadingDay = day
        getChildAt(day - 1)?.alpha = 0.5f
    }

    fun stopLoadingAnimation() {
        loadingDay?.let { getChildAt(it - 1)?.alpha = 1f }
        loadingDay = null
    }

    /** Draws one icon per state, from the url given for that state. */
    fun render(states: List<LuckyBoxState>, urlOf: (LuckyBoxState) -> String?) {
        removeAllViews()
        states.forEachIndexed { index, state ->
            val day = index + 1
            val icon = ImageView(context).apply {
                tag = state
                setBackgroundResource(
                    when (state) {
                        LuckyBoxState.REWARDED -> R.color.zenvitec_feed_lucky_box_day_rewarded
                        LuckyBoxState.SKIPPED -> R.color.zenvitec_feed_lucky_box_day_skipped
                        else -> R.color.zenvitec_feed_lucky_box_day_not_rewarded
                    }
                )
                if (day == loadingDay) alpha = 0.5f
                if (state == LuckyBoxState.SKIPPED) {
                    setOnClickListener { skippedDayClickListener?.onClickSkippedDay(day) }
                }
            }
            urlOf(state)?.takeIf { it.isNotEmpty() }?.let { Glide.with(context).load(it).into(icon) }
            addView(icon, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        if (states.contains(LuckyBoxState.SKIPPED)) skippedDayClickListener?.onShownRevivalIcon()
    }
}

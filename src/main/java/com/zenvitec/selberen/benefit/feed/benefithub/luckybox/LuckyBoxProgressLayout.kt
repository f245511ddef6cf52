package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxState

/**
 * The lucky box screen's progress bar: the row of days ([luckyBoxProgressView]) and, after it, the
 * consecutive reward icon. Each day shows the icon url set for its state.
 */
class LuckyBoxProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val luckyBoxProgressView = LuckyBoxProgressView(context)
    private val consecutiveIcon = ImageView(context)
    private var states: List<LuckyBoxState> = emptyList()
    private var preParticipateUrl: String? = null
    private var participateUrl: String? = null
    private var revivalUrl: String? = null

    init {
        addView(luckyBoxProgressView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(consecutiveIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setConsecutiveUrl(url: String?) {
        url?.takeIf { it.isNotEmpty() }?.let { Glide.with(context).load(it).into(consecutiveIcon) }
    }

    fun setPreParticipateUrl(url: String?) {
        preParticipateUrl = url
    }

    fun setParticipateUrl(url: String?) {
        participateUrl = url
    }

    fun setRevivalUrl(url: String?) {
        revivalUrl = url
    }

    fun setStates(states: List<LuckyBoxState>) {
        this.states = states
        updateState()
    }

    /** Redraws the days from the last states and urls. */
    fun updateState() {
        luckyBoxProgressView.render(states) { state ->
            when (state) {
                LuckyBoxState.REWARDED -> participateUrl
                LuckyBoxState.SKIPPED -> revivalUrl
                else -> preParticipateUrl
            }
        }
    }

    fun setConsecutiveIconClickListener(listener: (View) -> Unit) {
        consecutiveIcon.setOnClickListener(listener)
    }

    /** The x offset of the consecutive reward icon, for a tooltip dropped below it. */
    fun consecutiveIconOffset(): Int = consecutiveIcon.left
}

/*
 * Custom call-to-action view that inflates a fixed layout into itself and shows a reward icon,
 * reward text and call-to-action text. Which of these is shown depends on which CtaView render
 * hook runs, and each hook uses the public setters below.
 */
package com.quavibex.secondhandstore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zenvitec.selberen.benefit.presentation.media.CtaView

import java.util.Locale

/**
 * A null context throws at construction because of the non-null assertion passed to CtaView.
 */
class CustomCtaView_320_100 @JvmOverloads constructor(
    context: Context?,
    attrs : AttributeSet?,
    defStyle: Int = 0
) : CtaView(context!!, attrs, defStyle) {

    private val rewardImage: ImageView
    private val rewardText: TextView
    private val ctaText: TextView

    /**
     * The children can only be looked up after inflate, since that call is what attaches the
     * layout to this view.
     */
    init {
        inflate(getContext(), R.layout.selberen_native_320_100_cta, this)
        rewardImage = findViewById(R.id.imageReward)
        rewardText = findViewById(R.id.textReward)
        ctaText = findViewById(R.id.textCta)
    }

    override fun renderViewParticipatedState(callToAction: String) {
        setRewardText("")
        setCtaText("참여 완료")
    }

    override fun renderViewParticipatingState(callToAction: String) {
        setCtaText("참여 확인 중")
        hideRewardIcon()
        setRewardText("")
    }

    /**
     * With Locale.US the amount gets comma grouping, so 1500 shows as "+1,500M ". The icon is made
     * visible without changing its image.
     */
    override fun renderViewRewardAvailableState(callToAction: String, rewardAmount: Int) {
        rewardImage.visibility = View.VISIBLE
        setRewardText(String.format(Locale.US, "+%,dM ", rewardAmount))
        setCtaText(callToAction)
    }

    override fun renderViewRewardNotAvailableState(callToAction: String) {
        hideRewardIcon()
        setRewardText("")
        setCtaText(callToAction)
    }

    /**
     * This call sets the reward icon's image and makes it visible.
     */
    fun setRewardIcon(resId: Int) {
        rewardImage.setImageResource(resId)
        rewardImage.visibility = View.VISIBLE
    }

    fun hideRewardIcon() {
        rewardImage.visibility = View.GONE
    }

    fun setCtaText(text: String) {
        ctaText.text = text
    }

    fun setRewardText(text: String) {
        rewardText.text = text
    }
}

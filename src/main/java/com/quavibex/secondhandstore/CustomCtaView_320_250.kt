/*
 * Renders the call-to-action strip of a 320x250 native ad as a CtaView subclass. The constructor
 * inflates the layout into this view and caches its reward image, reward text and CTA text. Each
 * of the four overridden render methods handles one participation state and rewrites the texts,
 * plus the image's icon or visibility, through three small private setters.
 */
package com.quavibex.secondhandstore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ads.res.DrawableRes
import ads.res.IdRes
import ads.res.LayoutRes
import com.zenvitec.selberen.benefit.presentation.media.CtaView
import java.util.Locale

/**
 * Zenvitec CtaView를 상속하는 커스텀 CtaView 예제 클래스
 * CtaView 레이아웃을 적용한다.
 */

class CustomCtaView_320_250 @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : CtaView(
    context!!, attrs, 0
) {

    /**
     * These are looked up once in init, and the !! makes construction throw a NullPointerException
     * if the inflated layout lacks any of the three ids.
     */
    private val rewardImage: ImageView
    private val rewardText: TextView
    private val ctaText: TextView

    init {
        // Inflates with this view as root, so the findViewById calls below search the children
        // just attached.
        inflate(this.context, LayoutRes.selberen_native_320_250_cta, this)

        rewardImage = findViewById(IdRes.imageReward)!!
        rewardText = findViewById(IdRes.textReward)!!
        ctaText = findViewById(IdRes.textCta)!!
    }

    /**
     * 참여 상태 UX View
     */
    override fun renderViewParticipatingState(callToAction: String) {
        setCtaText("참여 확인 중")
        rewardImage.visibility = View.GONE
        setRewardText("")
    }

    /**
     * 보상 예정 상태 UX View
     *
     * @param reward 리워드 코인양
     */
    override fun renderViewRewardAvailableState(callToAction: String, reward: Int) {
        // Sets the coin icon and makes the image visible again, undoing the GONE left by the
        // participating or not-available states.
        setRewardIcon(DrawableRes.ic_coin)
        // Locale.US fixes the comma grouping separator, so a reward of 1500 shows as "+1,500".
        setRewardText(String.format(Locale.US, "+%,d", reward))
        setCtaText(callToAction)
    }

    /**
     * 보상 불가능 상태 UX View
     */
    override fun renderViewRewardNotAvailableState(callToAction: String) {
        rewardImage.visibility = View.GONE
        setRewardText("")
        setCtaText(callToAction)
    }

    /**
     * 참여완료 상태 UX View
     */
    override fun renderViewParticipatedState(callToAction: String) {
        // Unlike the participating state, this keeps the image shown with the participated icon
        // and ignores callToAction in favour of a fixed label.
        setRewardIcon(DrawableRes.ic_participated)
        setRewardText("")
        setCtaText("참여 완료")
    }


    private fun setRewardIcon(drawableResourceId: Int) {
        rewardImage.setImageResource(drawableResourceId)
        rewardImage.visibility = View.VISIBLE
    }

    private fun setRewardText(text: String) {
        rewardText.text = text
    }

    private fun setCtaText(text: String) {
        ctaText.text = text
    }
}

package com.quavibex.secondhandstore.zenvitec

import ads.res.IdRes
import ads.res.LayoutRes
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.selberen.benefit.presentation.media.CtaView
import java.util.Locale

/**
 * Zenvitec CtaView를 상속하는 커스텀 CtaView 예제 클래스
 * CtaView 레이아웃을 적용한다.
 */

class CustomCtaView_320_100 @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : CtaView(context!!, attrs, 0) {

    private val rewardImage: ImageView
    private val rewardText: TextView
    private val ctaText: TextView

    init {
        // The layout must be inflated before the lookups below fill the non-null fields.
        inflate(this.context, LayoutRes.selberen_native_320_100_cta, this)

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
        // Locale.US fixes the separator, so 1500 renders as "+1,500M " with a trailing space. The
        // image is shown again here.
        rewardImage.visibility = View.VISIBLE
        setRewardText(String.format(Locale.US, "+%,dM ", reward))
        setCtaText(callToAction)
    }

    /**
     * 보상 불가능 상태 UX View
     */
    override fun renderViewRewardNotAvailableState(callToAction: String) {
        // Only this state and the participating state hide the image.
        rewardImage.visibility = View.GONE
        setRewardText("")
        setCtaText(callToAction)
    }

    /**
     * 참여완료 상태 UX View
     */
    override fun renderViewParticipatedState(callToAction: String) {
        // The image visibility is not touched here, so it stays as the previous state left it.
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

package com.zenvitec.selberen.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The call-to-action of a native ad, drawn per reward state; [CtaPresenter] picks the state. */
abstract class CtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun renderViewParticipatingState(callToAction: String)

    abstract fun renderViewRewardAvailableState(callToAction: String, reward: Int)

    abstract fun renderViewRewardNotAvailableState(callToAction: String)

    abstract fun renderViewParticipatedState(callToAction: String)
}

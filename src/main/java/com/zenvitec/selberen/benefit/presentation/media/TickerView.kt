package com.zenvitec.selberen.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenvitec.selberen.benefit.nativead.databinding.BuzzNativeViewTickerBinding
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdTickerManager

/** A native ad's ticker: the ticker layout, whose message the injected ticker manager updates. */
class TickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /** Set by TickerView_MembersInjector. */
    @JvmField
    var nativeAdTickerManager: NativeAdTickerManager? = null

    init {
        BuzzNativeViewTickerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}

package com.zenvitec.selberen.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme

/** Holds an ad row's call-to-action: the global theme's CtaView class, else the default one. */
class CtaViewFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val ctaView: CtaView = (SelbeRenTheme.globalTheme.ctaViewClass ?: DefaultCtaView::class.java)
        .getConstructor(Context::class.java).newInstance(context)
        .also { addView(it) }
}

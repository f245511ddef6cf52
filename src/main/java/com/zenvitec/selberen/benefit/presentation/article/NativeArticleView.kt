package com.zenvitec.selberen.benefit.presentation.article

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view a feed article is shown in (the root of zenvitec_feed_view_feed_article). */
class NativeArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

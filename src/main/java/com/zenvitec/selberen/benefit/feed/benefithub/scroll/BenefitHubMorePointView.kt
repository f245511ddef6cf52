package com.zenvitec.selberen.benefit.feed.benefithub.scroll

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The button under the feed's header that invites scrolling down to more points. */
class BenefitHubMorePointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)

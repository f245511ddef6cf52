package com.zenvitec.buzzresource

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame of an ad's call-to-action; the layout puts the CTA text inside it. */
open class ZenvitecCtaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)

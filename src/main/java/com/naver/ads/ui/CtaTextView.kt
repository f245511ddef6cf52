package com.naver.ads.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The call-to-action text of the default resolved-ad view (ViewIdResources.cta_button). */
class CtaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

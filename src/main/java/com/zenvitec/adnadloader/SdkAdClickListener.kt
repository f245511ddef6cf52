package com.zenvitec.adnadloader

import android.view.View

/** Told when a network's native ad drawn by an SdkRenderer is clicked. */
interface SdkAdClickListener {
    fun onAdClicked(view: View)
}

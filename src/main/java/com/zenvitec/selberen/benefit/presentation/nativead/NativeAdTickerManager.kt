package com.zenvitec.selberen.benefit.presentation.nativead

import android.widget.TextView

/** The native ad's ticker (injected into TickerView): its posted update shows the next ticker text. */
class NativeAdTickerManager {
    companion object {
        // Posted by the dispatch hub app/dispatch3/DispatchRunnable (kind 25) on the main thread.
        fun b(owner: TextView, text: String) {
            owner.text = text
        }
    }
}

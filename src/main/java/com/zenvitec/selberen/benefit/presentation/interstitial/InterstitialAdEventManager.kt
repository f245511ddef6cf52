package com.zenvitec.selberen.benefit.presentation.interstitial

import android.app.Activity
import java.lang.ref.WeakReference

/** Lets the app close the interstitial screen that is showing. */
object InterstitialAdEventManager {
    private var shown: WeakReference<Activity>? = null

    fun onShown(activity: Activity) {
        shown = WeakReference(activity)
    }

    fun close() {
        shown?.get()?.finish()
        shown = null
    }
}

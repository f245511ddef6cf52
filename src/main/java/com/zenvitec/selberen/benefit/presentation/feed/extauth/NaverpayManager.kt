/*
 * Declares the operations the feed needs for an external account: lifecycle hookup, a login check,
 * a point-history message anchored to a view with an optional ad, and opening the history.
 */
package com.zenvitec.selberen.benefit.presentation.feed.extauth

import android.view.View

import androidx.lifecycle.Lifecycle

import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd

internal interface NaverpayManager {

    interface PointHistorySnackBarListener {
        fun onConfirm()
    }

    fun setLifecycleObserver(lifecycle: Lifecycle)

    fun isLoggedIn(): Boolean

    fun requestPointHistoryMessage(
        view: View,
        nativeAd: NativeAd?,
        listener: PointHistorySnackBarListener
    )

    fun openPointHistory()
}

package com.zenvitec.selberen.benefit.presentation.common

import android.view.View

/** Tells its listener each time the view comes on screen (half of it or more). */
class ImpressionTracker(view: View, listener: OnImpressListener) {
    fun interface OnImpressListener {
        fun onImpress()
    }

    private val visibilityTracker = VisibilityTracker(view, 0.5f).apply {
        addOnVisibilityChangeListener { visible -> if (visible) listener.onImpress() }
    }

    fun destroy() = visibilityTracker.destroy()
}

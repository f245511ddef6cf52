/*
 * Reports when a view's on-screen share crosses a threshold. The pre-draw listener is hooked only
 * while the view is attached: init adds it if the view is already attached, and the attach
 * listener adds and removes it after that. setVisible notifies listeners only when the state
 * flips.
 */
package com.zenvitec.selberen.benefit.presentation.common

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells its listeners when a view becomes visible (at least minVisibleRatio of its area on screen)
 * and when it stops being so, checked before each draw while the view is attached.
 */
class VisibilityTracker(private val view: View, private val minVisibleRatio: Float) {
    private val listeners = ArrayList<(Boolean) -> Unit>()
    private var visible = false

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        setVisible(isVisibleEnough())
        // Returning true lets the draw go ahead.
        true
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            // Detaching counts as going invisible, so listeners hear false even without another
            // pre-draw.
            setVisible(false)
        }
    }

    init {
        view.addOnAttachStateChangeListener(attachListener)
        if (view.isAttachedToWindow) view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    fun addOnVisibilityChangeListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    private fun isVisibleEnough(): Boolean {
        // The area is taken in Long so the product does not overflow Int. A zero-size view is
        // never visible. Example: a 400x300 view with ratio 0.5 needs a visible rect of at least
        // 60000 pixels.
        val area = view.width.toLong() * view.height
        val rect = Rect()
        return view.isShown && area > 0 && view.getGlobalVisibleRect(rect) &&
            rect.width().toLong() * rect.height() >= area * minVisibleRatio
    }

    private fun setVisible(visible: Boolean) {
        if (this.visible == visible) return
        this.visible = visible
        listeners.forEach { it(visible) }
    }

    fun destroy() {
        view.removeOnAttachStateChangeListener(attachListener)
        view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        listeners.clear()
    }
}

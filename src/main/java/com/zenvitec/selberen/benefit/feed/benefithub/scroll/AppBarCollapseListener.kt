/*
 * Maps each app bar offset to EXPANDED, COLLAPSED or IDLE and calls onStateChanged only when that
 * differs from the last one, so steady scrolling within one state yields no repeat calls.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.scroll

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Turns the app bar's offsets into state changes, told once each time the state changes. */
abstract class AppBarCollapseListener : AppBarLayout.OnOffsetChangedListener {
    private var currentState = AppBarCollapseState.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val newState = when {
            offset == 0 -> AppBarCollapseState.EXPANDED
            // Offsets grow negative as the bar collapses: with totalScrollRange 300, offset -300
            // gives COLLAPSED and -120 gives IDLE.
            abs(offset) >= appBarLayout.totalScrollRange -> AppBarCollapseState.COLLAPSED
            else -> AppBarCollapseState.IDLE
        }
        if (newState != currentState) {
            currentState = newState
            onStateChanged(appBarLayout, newState)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarCollapseState)
}

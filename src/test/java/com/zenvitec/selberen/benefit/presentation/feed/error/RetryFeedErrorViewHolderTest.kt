/*
 * Drives RetryFeedErrorViewHolder directly. It creates the error view, moves the holder to
 * started, shows a server error with the value 3, and clicks retry. It then checks the title text,
 * that the retry button is visible, and that the shown and click callbacks each received
 * TERMINATE_FEED exactly once.
 */
package com.zenvitec.selberen.benefit.presentation.feed.error

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zenvitec.selberen.benefit.core.ad.AdError.AdErrorType
import com.zenvitec.selberen.benefit.presentation.feed.error.RetryFeedErrorViewModel.DefaultFeedErrorAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The feed's retry error view: a server error's last message on the last tab ends the feed. */
@RunWith(RobolectricTestRunner::class)
class RetryFeedErrorViewHolderTest {
    @Test
    fun lastServerErrorMessageTerminatesTheFeed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = ArrayList<DefaultFeedErrorAction>()
        val clicked = ArrayList<DefaultFeedErrorAction>()
        // The second lambda collects each action reported as shown and the third each action
        // reported as clicked.
        val holder = RetryFeedErrorViewHolder({ false }, { shown += it }, { clicked += it })
        // The error view is created first, since binding refers to it.
        holder.getErrorView(activity)
        // The holder is passed as its own lifecycle source and receives ON_START.
        holder.onStateChanged(holder, Lifecycle.Event.ON_START)

        holder.updateErrorView(AdErrorType.SERVER_ERROR, 3)
        holder.binding.feedErrorRetryButton.performClick()

        assertEquals("연결할 수 없습니다", holder.binding.feedErrorTitleView.text.toString())
        assertEquals(View.VISIBLE, holder.binding.feedErrorRetryButton.visibility)
        assertEquals(listOf(DefaultFeedErrorAction.TERMINATE_FEED), shown)
        assertEquals(listOf(DefaultFeedErrorAction.TERMINATE_FEED), clicked)
    }
}

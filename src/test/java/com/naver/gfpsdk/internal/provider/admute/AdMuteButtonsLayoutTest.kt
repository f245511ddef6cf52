package com.naver.gfpsdk.internal.provider.admute

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The mute overlay's feedback buttons in a grid: each shown button sized to its cell, a gone one to nothing. */
@RunWith(RobolectricTestRunner::class)
class AdMuteButtonsLayoutTest {
    @Test
    fun gridMeasuresEachButtonToItsCell() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = AdMuteButtonsLayout(activity, null).apply { columnSize = 2 }
        val buttons = List(3) { TextView(activity).also(layout::addView) }
        buttons[2].visibility = View.GONE

        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)

        // mdpi: cells 160 x 34 (the max width and height), 6 px apart; two rows.
        assertEquals(listOf(160, 160, 0), buttons.map { it.measuredWidth })
        assertEquals(listOf(34, 34, 0), buttons.map { it.measuredHeight })
        assertEquals(326, layout.measuredWidth)
        assertEquals(74, layout.measuredHeight)
    }
}

/*
 * Starts FeedInterstitialDialog with a unit id extra and waits until its ad layout is visible. It
 * then checks the title taken from the unit's ad and the ads request made for that unit. Finally a
 * back press must finish the dialog with RESULT_OK.
 */
package com.zenvitec.selberen.benefit.presentation.feed.interstitial

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class FeedInterstitialDialogTest {
    @Test
    fun theExitDialogShowsTheUnitsAdAndBackConfirmsTheExitOnceItIsSeen() {
        val server = StandInServer.start()
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        // The unit id reaches the dialog only through the KEY_UNIT_ID extra.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), FeedInterstitialDialog::class.java)
            .putExtra(FeedInterstitialDialog.KEY_UNIT_ID, "standin-exit-unit")
        val dialog = Robolectric.buildActivity(FeedInterstitialDialog::class.java, intent).setup().get()
        val adLayout = dialog.findViewById<View>(com.zenvitec.selberen.benefit.presentation.feed.R.id.adLayout)!!
        // The loop polls for up to 10 seconds; if the layout never shows, the title check below
        // fails.
        val end = System.currentTimeMillis() + 10_000
        while (adLayout.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val title = dialog.findViewById<android.widget.TextView>(com.zenvitec.selberen.benefit.presentation.feed.R.id.titleTextView)!!
        assertEquals("Stand-in network ad", title.text.toString())
        assertTrue(server.requests().any { it.path == "/benefit/api/v3/ads" && "unit_id=standin-exit-unit" in it.query })

        // Back is pressed only after the ad is visible, which is the case the test name says
        // confirms the exit.
        dialog.onBackPressed()
        assertTrue(dialog.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
    }
}

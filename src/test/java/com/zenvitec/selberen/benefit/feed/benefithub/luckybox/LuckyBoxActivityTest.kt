/*
 * UI tests of LuckyBoxActivity against StandInServer. Before each test, every server domain and
 * the interstitial loader are pointed at the server. open starts the activity the way the feed
 * does, from an intent queued on a host activity, and waits until the before-attendance layout
 * shows. The server keeps requests from earlier tests, so each test counts a path's requests
 * before acting and checks only the new ones. The default feed unit leads to box 42 and the
 * monetized unit to box 43.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.view.View
import com.zenrovel.cashblock.unit.adcash.loader.InterstitialAdLoader
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.ViewModelProvider
import standin.StandInServer
import java.net.URI
import standin.idleUntil

/** The lucky box screen (unit 42 of the stand-in's feed unit), as the feed starts it. */
@RunWith(RobolectricTestRunner::class)
class LuckyBoxActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun pointAtTheStandIn() {
        server = StandInServer.start()
        ServerDomain.values().forEach { ServerUrlSettings[it] = ServerUrl(server.url() + URI(ServerUrlSettings[it].url).path) }
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        // The interstitial loader has its own server URL setting, separate from ServerUrlSettings.
        InterstitialAdLoader.serverUrl = server.url()
    }

    private fun open(feedUnit: String = "standin-feed-unit"): LuckyBoxActivity {
        // The feed starts it from its activity.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // startActivity only queues an intent on the host; building LuckyBoxActivity from that
        // intent passes on the box, config and entry point.
        LuckyBoxActivity.startActivity(host, LuckyBoxUnit(42L), FeedConfig.Builder(feedUnit).build(), EntryPoint(EntryPoint.Type.FEED))
        val activity = Robolectric.buildActivity(LuckyBoxActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Returning only once the before-attendance layout is visible hands each test a screen
        // that is ready for the attend button.
        idleUntil { activity.view(R.id.beforeAttendLayout).visibility == View.VISIBLE }
        return activity
    }

    private fun LuckyBoxActivity.view(id: Int): View = findViewById<View>(id)!!

    // The stand-in keeps the requests of earlier tests too.
    private fun requests(path: String, unit: Long = 42L) = server.requests().filter { it.path == "/benefit/lucky-box/$unit/$path" }

    @Test
    fun attendingPostsTodayAndShowsTheRewardedLayout() {
        val activity = open()
        // Counted before the click, so drop(before) leaves only this test's attend requests.
        val before = requests("attend").size
        activity.view(R.id.attendButton).performClick()
        idleUntil { activity.view(R.id.afterAttendLayout).visibility == View.VISIBLE }

        // Exactly one attend request is made, posting day=3 as form data.
        assertEquals(listOf("day=3"), requests("attend").drop(before).map { it.body })
        assertEquals(View.VISIBLE, activity.view(R.id.afterAttendLayout).visibility)
    }

    @Test
    fun attendingTheLastDayShowsTheConsecutiveRewardDialog() {
        // The app's feed unit's lucky box (44) has its last day left.
        val activity = open("buzz-ad-unit-id-placeholder")
        activity.view(R.id.attendButton).performClick()
        // The dialog is found only as ShadowDialog's latest dialog, and it is identified by its
        // title text.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.title)?.text?.toString() == "3 days in a row" }
    }

    @Test
    fun aRevivalAnsweredWith409ReloadsTheDetailWithoutAnError() {
        val activity = open()
        // Both counts are taken before the click, so the checks see only the revival and the
        // single detail reload after it.
        val (revivals, details) = requests("revive").size to requests("detail").size
        // The day views are children of the progress view inside LuckyBoxProgressLayout; child 1
        // is the second day.
        val days = (activity.view(R.id.luckyBoxProgressView) as LuckyBoxProgressLayout).luckyBoxProgressView
        days.getChildAt(1).performClick()
        // The day is dimmed while its revival runs; the reloaded detail redraws it.
        idleUntil { requests("detail").size == details + 1 && days.getChildAt(1).alpha == 1f }

        // The revival posts day=2, the day of child 1.
        assertEquals(listOf("day=2"), requests("revive").drop(revivals).map { it.body })
        assertEquals(1f, days.getChildAt(1).alpha)
        // No toast is shown for the refused revival.
        assertTrue(activity.view(R.id.toastLayout).visibility != View.VISIBLE)
    }

    @Test
    fun withDailyMonetizationTheHouseInterstitialShowsBeforeAttendance() {
        // This feed's lucky box (43) asks for an interstitial before attendance; adcash serves its placement as a house ad.
        val activity = open("standin-monetized-unit")
        val viewModel = ViewModelProvider(activity)[LuckyBoxActivityViewModel::class.java]
        // interstitialExecutor is private, so it is read by reflection. A non-null value is taken
        // to mean the interstitial is ready before the attend click.
        val loaded = LuckyBoxActivityViewModel::class.java.getDeclaredField("interstitialExecutor").apply { isAccessible = true }
        idleUntil { loaded.get(viewModel) != null }
        val before = requests("attend", 43L).size
        activity.view(R.id.attendButton).performClick()
        // The attend click first shows a dialog instead of posting attendance.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<View>(com.zenrovel.cashblock.library.component.adsvise.R.id.interstitialHouseContent) != null)
        // No attend request is sent while the ad is showing.
        assertEquals(before, requests("attend", 43L).size)
        // Closing the ad lets the attendance go ahead.
        dialog.findViewById<View>(com.zenrovel.cashblock.library.component.adsvise.R.id.adsviseContainerClose)!!.performClick()
        idleUntil { activity.view(R.id.afterAttendLayout).visibility == View.VISIBLE }
        // After the ad is closed, exactly one attendance, day=3, is posted to box 43.
        assertEquals(listOf("day=3"), requests("attend", 43L).drop(before).map { it.body })
    }
}

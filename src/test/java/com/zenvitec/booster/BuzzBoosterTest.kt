/*
 * Robolectric tests of BuzzBooster's public entry points. Before each test, one new StandInServer
 * serves both the booster API and the error tracker's DSN, and BuzzBooster.init runs. Each test
 * sets a user and drives one path: profile upload and clearing, the JavaScript bridge, the home
 * screen's points, the attendance reward dialog, a result campaign reloading on resume, and
 * notification handling. After each test, the user is cleared and then BuzzBooster and SentryLight
 * are destroyed, in that order, before the next test initialises them again.
 */
package com.zenvitec.booster

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterConfig
import com.zenvitec.booster.external.BuzzBoosterJavaScriptInterface
import com.zenvitec.booster.external.BuzzBoosterUser
import com.zenvitec.booster.internal.di.ErrorTrackerModule
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The booster's public calls, with the booster API on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BuzzBoosterTest {
    /**
     * lateinit because the server only exists once initBooster has started it; the tests read its
     * recorded requests.
     */
    private lateinit var server: StandInServer

    @Before
    fun initBooster() {
        server = StandInServer.start()
        // The booster domain and the DSN are both set before BuzzBooster.init, so they are in
        // place when it runs.
        ServerUrlSettings[ServerDomain.BOOSTER_API] = ServerUrl(server.url() + "/booster")
        // The DSN uses the server's host with project 1, so the tracker's reports go to the same
        // server as the API calls.
        ErrorTrackerModule.dsn = "http://booster@${server.host()}/1"
        BuzzBooster.init(RuntimeEnvironment.getApplication(), BuzzBoosterConfig("app-key", "unit-1"))
    }

    @After
    fun destroyBooster() {
        // The user is cleared before destroy. As setUserSendsTheProfileAndNullClearsTheUser shows,
        // clearing sends a DELETE for that user's fcm token.
        BuzzBooster.setUser(null)
        BuzzBooster.destroy()
        SentryLight.destroy()
    }

    @Test
    fun setUserSendsTheProfileAndNullClearsTheUser() {
        BuzzBooster.setUser(BuzzBoosterUser("user-1", true, mapOf("grade" to "gold")))

        // The profile goes out as a bb_set_user_profile event, with opt_in_marketing sent as the
        // string "true", not as a JSON boolean.
        val profile = waitFor { server.requests().firstOrNull { it.path == "/booster/v1/events" && it.body.contains("bb_set_user_profile") } }
        assertTrue(profile.body, profile.body.contains("\"user_id\":\"user-1\"") && profile.body.contains("\"opt_in_marketing\":\"true\""))
        // setUser is also expected to request the config with the app key as the only query
        // parameter.
        assertTrue(server.requests().any { it.path == "/booster/v1/config" && it.query == "app_key=app-key" })

        BuzzBooster.setUser(null)

        // Clearing the user is expected to delete user-1's fcm token; query!! fails the poll if a
        // DELETE arrives with no query. With no user set, getBannerFragment is expected to return
        // null.
        waitFor { server.requests().firstOrNull { it.method == "DELETE" && it.path == "/booster/v1/fcm-token" && it.query!!.contains("user_id=user-1") } }
        assertNull(BuzzBooster.getBannerFragment(object : com.zenvitec.booster.external.BannerFragmentListener {
            override fun onLoading() {}
            override fun onSuccess() {}
            override fun onError() {}
        }))
    }

    @Test
    fun javaScriptBridgeShowsHome() {
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The bridge takes a JSON message whose method field chooses the action; showHome is
        // expected to start HomeActivity from the given activity.
        BuzzBoosterJavaScriptInterface(activity).postMessage("""{"method":"showHome"}""")

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeShowsThePoints() {
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric records a started intent instead of launching it, so the test builds
        // HomeActivity from that intent itself.
        BuzzBooster.getInstance().showHome(activity)

        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        // The points arrive asynchronously, so each poll first runs the main looper, and empty
        // text counts as not loaded yet.
        val amount = waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            home.findViewById<TextView>(R.id.pointAmountTextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("1250", amount)
        assertEquals("P", home.findViewById<TextView>(R.id.pointUnitTextView)!!.text.toString())
        // A positive height shows the point container was laid out with content.
        assertTrue(home.findViewById<View>(R.id.pointContainerView)!!.height > 0)
    }

    @Test
    fun attendanceCheckShowsTheRewardDialog() {
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
        // The campaign id travels as the BuzzBoosterCampaignId extra, the same key the
        // notification's intent carries.
        val intent = Intent(RuntimeEnvironment.getApplication(), CampaignActivity::class.java).putExtra("BuzzBoosterCampaignId", "attendance-1")
        val campaign = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        // The grid counts as ready once it has at least one child; its last cell is expected to
        // show day 9.
        val grid = waitFor { shadowOf(Looper.getMainLooper()).idle(); campaign.findViewById<GridLayout>(R.id.gridLayout)?.takeIf { it.childCount > 0 } }
        assertEquals("9", grid.getChildAt(grid.childCount - 1).findViewById<TextView>(R.id.dayTextView)!!.text.toString())

        // The click is expected to lead to the reward dialog, which appears only after work on the
        // main looper, so each poll idles the looper.
        campaign.findViewById<View>(R.id.actionButton)!!.performClick()

        val dialog = waitFor { shadowOf(Looper.getMainLooper()).idle(); ShadowDialog.getLatestDialog() }
        assertEquals("OK", dialog.findViewById<TextView>(R.id.confirmButton)!!.text.toString())
    }

    @Test
    fun aResultCampaignShowsOnceAfterTheUserComesBack() {
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
        val intent = Intent(RuntimeEnvironment.getApplication(), CampaignActivity::class.java).putExtra("BuzzBoosterCampaignId", "result-1")
        val controller = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup()
        val container = controller.get().findViewById<ViewGroup>(R.id.containerView)!!
        waitFor { shadowOf(Looper.getMainLooper()).idle(); container.takeIf { it.childCount > 0 } }
        // Counts fetches of result-1 over the whole test, so before holds the number made for the
        // first render.
        val loads = { server.requests().count { it.path == "/booster/v1/campaigns/result-1" } }
        val before = loads()

        // Each resume loads the campaign again and renders it again.
        controller.pause().resume()
        waitFor { loads().takeIf { it > before } }
        // After the reload, the looper runs for about one more second so that any extra render
        // would have been added; the container must still hold a single child.
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, container.childCount)
    }

    @Test
    fun boosterNotificationIsRecognisedAndOpensItsCampaign() {
        BuzzBooster.setUser(BuzzBoosterUser("user-1"))
        // The test expects a map with the BuzzBooster key to be recognised and a map holding only
        // an id to be rejected.
        val message = mapOf("BuzzBooster" to "1", "id" to "7", "title" to "Check in", "body" to "Today's points are waiting", "campaignId" to "attendance-1")
        assertTrue(BuzzBooster.isBuzzBoosterNotification(message))
        assertFalse(BuzzBooster.isBuzzBoosterNotification(mapOf("id" to "7")))

        BuzzBooster.handleNotification(message)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The message's id field becomes the notification id, so the message with id 7 is looked
        // up as notification 7.
        val notification = shadowOf(manager).getNotification(7)
        assertEquals("Check in", shadowOf(notification).contentTitle.toString())
        // savedIntents holds the intents wrapped in the PendingIntent; the last one is what a tap
        // opens, marked as a notification entry.
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(CampaignActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("isBuzzBoosterNotificationEntry", false))

        // A later notification keeps its own campaign: the first one still opens its own.
        BuzzBooster.handleNotification(message + mapOf("id" to "8", "campaignId" to "attendance-2"))
        // Notification 7's intent is read again after the id 8 message. If the two notifications
        // shared one PendingIntent whose extras were updated, this would read attendance-2.
        val first = shadowOf(shadowOf(manager).getNotification(7).contentIntent).savedIntents.last()
        assertEquals("attendance-1", first.getStringExtra("BuzzBoosterCampaignId"))
    }

    /**
     * The same polling as in the other booster tests, but with up to 150 tries 100 ms apart, about
     * 15 seconds, returning the first non-null value.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        repeat(150) {
            get()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }
}

/*
 * Tests the external sign-in flow driven by ExternalAuthViewManager on StandInServer.
 * launchLoginView starts ExternalAuthDummyActivity, whose login button opens the provider's page
 * in a browser. The page's link comes back through ExternalAuthComebackDummyActivity, which hands
 * its intent to the still-open sign-in activity through newIntent. A matching comeback completes
 * the manager's result with true and finishes the screen. A link that lacks the page's state is
 * refused: the retry button stays and nothing is sent to the server.
 */
package com.zenvitec.selberen.benefit.extauth.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.extauth.R
import com.zenvitec.selberen.benefit.extauth.presentation.view.ExternalAuthComebackDummyActivity
import com.zenvitec.selberen.benefit.extauth.presentation.view.ExternalAuthDummyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.idleUntil
import java.net.URL

/** The Naver Pay sign-in, as the feed's login check opens it, on the stand-in's sign-in page. */
@RunWith(RobolectricTestRunner::class)
class ExternalAuthViewManagerTest {
    @Test
    fun signingInOnTheProvidersPageComesBackSignedIn() {
        val server = StandInServer.start()
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = ExternalAuthViewManager(host, "standin-feed-unit")
        // The manager starts out signed out for this unit.
        assertFalse(manager.isLoggedIn())

        var signedIn: Boolean? = null
        // The result is subscribed with a two-argument callback and only the value is kept;
        // signedIn stays null until it arrives.
        manager.launchLoginView { closed -> closed.subscribe { value, _ -> signedIn = value } }
        // Building the sign-in activity from the intent the manager queued gives it the manager's
        // own arguments.
        val view = Robolectric.buildActivity(ExternalAuthDummyActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        view.get().findViewById<View>(R.id.loginButton)!!.performClick()
        // The login button starts an intent whose data is the provider's sign-in page on the
        // server.
        val page = shadowOf(view.get()).nextStartedActivity.data!!
        assertEquals("/benefit/extauth/naverpay/login", page.path)

        // The browser shows the page; its sign-in link comes back to the app.
        val link = Regex("href=\"([^\"]+)\"").find(URL(page.toString()).readText())!!.groupValues[1]
        val comeback = Robolectric.buildActivity(ExternalAuthComebackDummyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get()
        // The comeback activity only relays: the intent it starts is delivered to the open sign-in
        // activity as a new intent.
        view.newIntent(shadowOf(comeback).nextStartedActivity)
        idleUntil { signedIn != null }

        assertEquals(true, signedIn)
        assertTrue(manager.isLoggedIn())
        assertTrue(view.get().isFinishing)
        // The account request carries the session in its query. last picks the newest such
        // request, because the server also keeps requests from earlier tests.
        assertEquals("session=standin-naverpay-session", server.requests().last { it.path == "/benefit/api/v1/extauth/account" }.query)
    }

    // Another app's or page's link with its own code, while the sign-in page is open, is refused.
    @Test
    fun aComebackLinkWithoutThePagesStateIsRefused() {
        val server = StandInServer.start()
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        val view = Robolectric.buildActivity(ExternalAuthDummyActivity::class.java).setup()
        // Clicking login first puts the screen into the state of waiting for a comeback.
        view.get().findViewById<View>(R.id.loginButton)!!.performClick()
        val link = Uri.parse("buzzvilsdk://extauth/comeback?code=foreign-session")
        val comeback = Robolectric.buildActivity(ExternalAuthComebackDummyActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create().get()
        view.newIntent(shadowOf(comeback).nextStartedActivity)
        // Runs posted work so the refusal has been shown before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertNotNull(view.get().findViewById<View>(R.id.retryButton))
        assertFalse(view.get().isFinishing)
        // orEmpty covers requests that have no query.
        assertTrue(server.requests().none { "foreign-session" in it.query.orEmpty() })
    }
}

/*
 * Robolectric tests of the app's start-up: how the application object sets up the Payco login, and
 * how MainActivity passes a view link from onNewIntent to Dart over the deep-link event channel.
 * Robolectric creates the application and runs its onCreate before each test. The first test
 * therefore reads state that is already set, and then calls onCreate again itself.
 */
package com.quavibex.secondhandstore

import android.content.Intent
import android.net.Uri
import appcontext.AppContextHolder
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payco.PaycoLoginEnvironment
import payco.PaycoLoginManager

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun applicationSetsThePaycoConfigurationOnce() {
        val app = RuntimeEnvironment.getApplication() as JoongnaApplication
        val config = PaycoLoginManager.getInstance().configuration!!
        assertEquals(app.getString(ads.res.StringRes.payco_client_id), config.clientId)
        assertEquals("FRIENDS", config.serviceProviderCode)
        assertEquals(PaycoLoginEnvironment.REAL, config.environment)
        assertSame(app, AppContextHolder.get())

        // A second onCreate must leave the very same configuration object in place. assertSame
        // checks identity, so an equal but rebuilt configuration would fail.
        app.onCreate()
        assertSame(config, PaycoLoginManager.getInstance().configuration)
    }

    @Test
    fun viewLinkFromOnNewIntentReachesTheDeepLinkListener() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val messenger = controller.get().flutterEngine.dartExecutor
        val events = ArrayList<Any?>()
        // The handler records the first element of each event list the platform side sends to Dart
        // on this channel.
        messenger.setDartMessageHandler("joongna.deeplink/events") { event, _ -> events.add((event as List<*>)[0]) }
        // The listen call goes out before any intent arrives, and the test expects events only
        // after it.
        messenger.sendToPlatform("joongna.deeplink/events", MethodCall("listen", null), null)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("secondhandstore://item/7")))
        // An ACTION_SEND intent with a matching scheme must be ignored, so events holds only the
        // ACTION_VIEW link.
        controller.newIntent(Intent(Intent.ACTION_SEND, Uri.parse("secondhandstore://ignored")))

        assertEquals(listOf("secondhandstore://item/7"), events)
    }
}

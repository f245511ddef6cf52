/*
 * Tests the integrated roulette against StandInServer. The roulette is initialized with a feed
 * unit config plus the SDK's external profile use case and remote config service. It is then asked
 * whether it is available for a given user profile, and finally started from an activity.
 * Availability is reported asynchronously, so the test drives the main looper in a bounded loop.
 * The start result, by contrast, is checked right after the call returns.
 */
package com.zenvitec.selberen.benefit

import android.os.Looper
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class IntegratedSelbeRenBenefitRouletteTest {
    companion object {
        /** Before the application (and with it the SDK) is created. */
        @BeforeClass
        @JvmStatic
        fun pointSettingsAtTheStandIn() {
            val server = StandInServer.start()
            ServerDomain.values().forEach { ServerUrlSettings[it] = ServerUrl(server.url() + "/benefit") }
            // Clears cached config metadata so the remote config is fetched from the server.
            ConfigMetadataMemorySource.clear()
        }
    }

    @Test
    fun theRouletteIsAvailableWithTheUsersProfileAndTheServersSwitchAndThenStarts() {
        val app = RuntimeEnvironment.getApplication()
        val benefit = SelbeRenBenefit.getInstance()
        val roulette = IntegratedSelbeRenBenefitRoulette(app, "app", SdkFeedGame())
        // init is called before checkRouletteAvailability, handing the roulette the feed unit and
        // the SDK's own use case and remote config service.
        roulette.init(FeedConfig.Builder("standin-feed-unit").build(), benefit.getExternalProfileUseCase, benefit.remoteConfigService)
        val events = ArrayList<String>()
        roulette.checkRouletteAvailability(app, UserProfile.Builder().userId("user-1").adId("ad-id-1").build(), object : RouletteAvailabilityListener {
            override fun onAvailable() { events += "available" }
            override fun onNotAvailable() { events += "not available" }
        })
        // Polls for up to 10 seconds. Each pass runs queued main-looper work, then sleeps 20 ms so
        // background threads can post their results. The loop ends as soon as any event has been
        // recorded.
        val end = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Exactly one answer is expected, and it must be available.
        assertEquals(listOf("available"), events)

        roulette.startRoulette(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), object : RouletteStartListener {
            override fun onSuccess() { events += "started" }
            override fun onFailure() { events += "failed" }
        })
        // There is no waiting here, so onSuccess has to be called during startRoulette itself.
        assertTrue("started" in events)
    }
}

/*
 * Tests that the SDK starts the booster together with the application and keeps the booster's user
 * in step with setUserProfile. Before the class runs, every server domain is moved to the
 * StandInServer host while keeping its own path, and the error tracker DSN is pointed there too.
 * After each test, the booster and SentryLight are destroyed so the next test starts fresh. Each
 * user change is read synchronously, straight after the call.
 */
package com.zenvitec.sdk

import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.di.ErrorTrackerModule
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.SelbeRenBenefit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.net.URI

/** The reward SDK starts the booster with the app (JoongnaApplication) and hands it the user. */
@RunWith(RobolectricTestRunner::class)
class ZenvitecSdkBoosterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointSettingsAtTheStandIn() {
            val server = StandInServer.start()
            // Only the scheme, host and port change. For example, a domain whose URL path is /api
            // becomes the server's URL followed by /api.
            ServerDomain.values().forEach { ServerUrlSettings[it] = ServerUrl(server.url() + URI(ServerUrlSettings[it].url).path) }
            ErrorTrackerModule.dsn = "http://booster@${server.host()}/1"
        }
    }

    @After
    fun destroyBooster() {
        BuzzBooster.destroy()
        SentryLight.destroy()
    }

    @Test
    fun setUserProfileSetsAndClearsTheBoosterUser() {
        assertTrue(BuzzBooster.isInitialized())
        val listener = object : ZenvitecSetUserProfileListener {
            override fun onSessionReady() {}
            override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) {}
            override fun loggedIn() {}
            override fun loggedOut() {}
        }

        ZenvitecSdk.setUserProfile("user-9", null, 1990, listener)
        assertEquals("user-9", BuzzBooster.user?.userId)

        // A null user id clears the booster user.
        ZenvitecSdk.setUserProfile(null, null, 1990, listener)
        assertNull(BuzzBooster.user)

        // The main channel's selbeRenLogout signs out of both.
        ZenvitecSdk.setUserProfile("user-9", null, 1990, listener)
        // Signing out through SelbeRenBenefit with a null profile also clears the booster user,
        // even though it does not go through ZenvitecSdk.
        SelbeRenBenefit.setUserProfile(null)
        assertNull(BuzzBooster.user)
    }
}

/*
 * Checks that setUserProfile reports SESSION_FAILED when the session request to the auth server
 * fails. Class-wide setup points the AUTH domain at a path on StandInServer before any test runs.
 * The test waits on its listener with idleUntil. After the class, the original AUTH URL is put
 * back, so later test classes in the same process see it again.
 */
package com.zenvitec.sdk

import adid.AdIdCache
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.idleUntil

@RunWith(RobolectricTestRunner::class)
class SessionFailureTest {
    companion object {
        /**
         * This is read when the companion is initialized, before the override, so restore has the
         * original value to put back.
         */
        private val authUrl = ServerUrlSettings[ServerDomain.AUTH]

        /** The auth server answers the session request with an error (the stand-in has no answer there). */
        @BeforeClass
        @JvmStatic
        fun pointTheAuthServerAtAMissingAnswer() {
            ServerUrlSettings[ServerDomain.AUTH] = ServerUrl(StandInServer.start().url() + "/no-auth")
        }

        @AfterClass
        @JvmStatic
        fun restore() {
            ServerUrlSettings[ServerDomain.AUTH] = authUrl
        }
    }

    @Test
    fun aFailingSessionAnswerCallsOnFailure() {
        AdIdCache.advertisingId = "ad-id-1"
        val failures = ArrayList<ZenvitecSetUserProfileListener.ErrorType>()
        ZenvitecSdk.setUserProfile("user-3", null, 1990, object : ZenvitecSetUserProfileListener {
            override fun onSessionReady() {}
            override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) {
                failures.add(errorType)
            }
            override fun loggedIn() {}
            override fun loggedOut() {}
        })

        // The failure arrives asynchronously, so idleUntil keeps running queued work until the
        // list has an entry.
        idleUntil { failures.isNotEmpty() }
        // Exactly one failure is expected. Only onFailure records anything here, so loggedIn and
        // onSessionReady cannot show up in the list.
        assertEquals(listOf(ZenvitecSetUserProfileListener.ErrorType.SESSION_FAILED), failures)
        // The failed answer leaves no session behind in the auth manager.
        assertFalse(SelbeRenBenefitBase.getInstance().core.authManager.hasSession())
    }
}

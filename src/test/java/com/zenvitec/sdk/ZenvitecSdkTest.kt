/*
 * Integration tests of the SDK as the application starts it, run against StandInServer. Before the
 * class, every server domain is pointed at the server's /benefit path and INQUIRY at /inquiry, and
 * cached config metadata is cleared so the application's start fetches configs from the server.
 * The tests share one application and the SDK singletons, so a user or consent set in one test can
 * still be present in the next. Asynchronous results are awaited with idleUntil, and the listener
 * records each callback by name so the order of events can be compared.
 */
package com.zenvitec.sdk

import adid.AdIdCache
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.SelbeRenBenefit
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.R
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.idleUntil

/** The reward SDK as the application starts it (JoongnaApplication.onCreate), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ZenvitecSdkTest {
    companion object {
        /**
         * Started once for the class; tests read its recorded requests.
         */
        lateinit var server: StandInServer

        /** Before the application (and with it the SDK) is created. */
        @BeforeClass
        @JvmStatic
        fun pointSettingsAtTheStandIn() {
            server = StandInServer.start()
            // Every domain first gets /benefit. INQUIRY is then overridden so that the inquiry URL
            // can be told apart from the others.
            ServerDomain.values().forEach { ServerUrlSettings[it] = ServerUrl(server.url() + "/benefit") }
            ServerUrlSettings[ServerDomain.INQUIRY] = ServerUrl(server.url() + "/inquiry")
            // Fetched configs are remembered for the process (6 hours): this class's first start fetches again.
            ConfigMetadataMemorySource.clear()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun applicationStartRegistersTheProviderAndFetchesTheRemoteConfig() {
        // The application start registers the same SelbeRenBenefit instance under the key
        // SelbeRenBenefit.
        assertSame(SelbeRenBenefit.getInstance(), Injection.providerMap["SelbeRenBenefit"])
        assertEquals("buzz-ad-app-id-placeholder", SelbeRenBenefitBase.getInstance().core.appId)
        // The config fetch runs asynchronously, so the test waits for a request to
        // /benefit/v1/configs that carries the app id in its query.
        idleUntil { server.requests().any { it.path == "/benefit/v1/configs" && "app_id=buzz-ad-app-id-placeholder" in it.query } }
    }

    @Test
    fun setUserProfileOpensASessionAndCallsOnSessionReady() {
        AdIdCache.advertisingId = "ad-id-1"
        val events = ArrayList<String>()
        ZenvitecSdk.setUserProfile("user-1", null, 1990, listener(events))

        idleUntil { "ready" in events }
        // loggedIn comes before onSessionReady, with no failure or loggedOut in between.
        assertEquals(listOf("loggedIn", "ready"), events)
        // The session request body is JSON that contains both the user id and the cached
        // advertising id.
        assertTrue(server.requests().any { it.path == "/benefit/v1/sessions" && "\"user_id\":\"user-1\"" in it.body && "\"ad_id\":\"ad-id-1\"" in it.body })
        assertTrue(ZenvitecSdk.isUserProfileSet())
        assertEquals("standin-session-key", SelbeRenBenefitBase.getInstance().core.authManager.authToken)
        assertEquals(1001, SelbeRenBenefitBase.getInstance().core.userProfile.userDeviceId)

        // No user key: the user is signed out, not kept.
        ZenvitecSdk.setUserProfile("", null, 1990, listener(events))
        // An empty user key is reported synchronously through onFailure as INVALID_USER_KEY, and
        // the earlier profile no longer counts as set.
        assertEquals("failure INVALID_USER_KEY", events.last())
        assertFalse(ZenvitecSdk.isUserProfileSet())
    }

    @Test
    fun consentGrantRevokeAndAdAllocation() {
        val manager = SelbeRenBenefit.getPrivacyPolicyManager()!!
        // As at a start with nothing fetched yet: the stand-in's remote config asks for the consent
        // sheet, so no ads without consent.
        ConfigMetadataMemorySource.clear()
        // With the cache emptied, re-running the privacy UI setup fetches the remote config again.
        SelbeRenBenefitBase.getInstance().benefitBaseComponent.initPrivacyPolicyUiState()
        // Waiting until ads can no longer be allocated shows that the fetched config has taken
        // effect.
        idleUntil { !manager.canAllocateAd() }
        manager.grantConsent()
        assertTrue(manager.isConsentGranted())
        // Granting and revoking change allocation immediately; no waiting is needed in between.
        assertTrue(manager.canAllocateAd())
        manager.revokeConsent()
        assertFalse(manager.canAllocateAd())
    }

    @Test
    fun consentSheetAgreeButtonGrantsAndTellsTheListener() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompat views need an AppCompat theme when the
        // activity creates them.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val heard = ArrayList<Boolean>()
        SelbeRenBenefit.getPrivacyPolicyManager()!!.showConsentUI(activity, object : PrivacyPolicyEventListener {
            override fun onUpdated(accepted: Boolean) {
                heard.add(accepted)
            }
        })
        // Fragment transactions run asynchronously, so the main looper is idled before the sheet's
        // view is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment")!!.requireView()

        // The check image is clicked before the grant button, and the grant is expected to take
        // effect after that tick.
        sheet.findViewById<View>(R.id.privacyPolicyCheckImageView)!!.performClick()
        sheet.findViewById<View>(R.id.privacyPolicyGrantButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The listener hears a single true, consent is stored, and the sheet fragment has been
        // removed.
        assertEquals(listOf(true), heard)
        assertTrue(SelbeRenBenefit.getPrivacyPolicyManager()!!.isConsentGranted())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment") == null)
    }

    @Test
    fun inquiryPageOpensTheUnitsPageForTheUser() {
        AdIdCache.advertisingId = "ad-id-1"
        // The events are thrown away here; the call only needs to set user-2 for the inquiry URL.
        ZenvitecSdk.setUserProfile("user-2", null, 1990, listener(ArrayList()))
        SelbeRenBenefit.getInstance().showInquiryPage(app, "unit-9")

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The expected URL is the INQUIRY base with unit, app id, user, ifa and package as query
        // parameters, and ifa is expected to be empty.
        assertEquals(
            "${server.url()}/inquiry?unit_id=unit-9&app_id=buzz-ad-app-id-placeholder&user_id=user-2&ifa=&package_name=${app.packageName}",
            intent.dataString,
        )
    }

    /**
     * Builds a listener that appends each callback as a word, with failures as "failure " followed
     * by the error type, for example "failure INVALID_USER_KEY".
     */
    private fun listener(events: MutableList<String>) = object : ZenvitecSetUserProfileListener {
        override fun onSessionReady() {
            events.add("ready")
        }

        override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) {
            events.add("failure $errorType")
        }

        override fun loggedIn() {
            events.add("loggedIn")
        }

        override fun loggedOut() {
            events.add("loggedOut")
        }
    }
}

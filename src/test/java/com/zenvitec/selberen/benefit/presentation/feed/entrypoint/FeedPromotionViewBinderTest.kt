/*
 * Binds a FeedPromotion into an app's NativeAdView for a signed-in user. It then checks the shown
 * texts, a base-reward request made once the view is seen, and that a click opens
 * BenefitHubActivity with a carousel entry point. The class setup moves every server domain to the
 * server before the application starts. The test waits for onSessionReady before binding, so the
 * base-reward request can carry the user id.
 */
package com.zenvitec.selberen.benefit.presentation.feed.entrypoint

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.quavibex.secondhandstore.R
import adid.AdIdCache
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.sdk.ZenvitecSdk
import com.zenvitec.sdk.ZenvitecSetUserProfileListener
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubActivity
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.idleUntil
import java.net.URI
import java.time.Duration

/** A feed promotion bound into an app's ad slot, with a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class FeedPromotionViewBinderTest {
    companion object {
        lateinit var server: StandInServer

        /** Before the application (and with it the SDK's session API) is created. */
        @BeforeClass
        @JvmStatic
        fun pointSettingsAtTheStandIn() {
            server = StandInServer.start()
            // Each domain keeps the path of its current URL on the server's address. For example,
            // a URL whose path is /benefit becomes server.url() + "/benefit".
            ServerDomain.values().forEach { ServerUrlSettings[it] = ServerUrl(server.url() + URI(ServerUrlSettings[it].url).path) }
        }
    }

    @Test
    fun aBoundPromotionShowsItsTextsAsksTheBaseRewardWhenSeenAndItsClickOpensTheFeed() {
        // The advertising id is placed in AdIdCache before the user profile is set.
        AdIdCache.advertisingId = "ad-id-1"
        var ready = false
        ZenvitecSdk.setUserProfile("user-1", null, 1990, object : ZenvitecSetUserProfileListener {
            override fun onSessionReady() { ready = true }
            override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) { }
            override fun loggedIn() {}
            override fun loggedOut() {}
        })
        // Binding waits for the session, so later requests have a user.
        idleUntil { ready }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val nativeAdView = NativeAdView(activity)
        val mediaView = MediaView(activity)
        val title = TextView(activity)
        val description = TextView(activity)
        nativeAdView.addView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // The media view gets a fixed 200 by 100 size inside the vertical layout.
            addView(mediaView, LinearLayout.LayoutParams(200, 100))
            addView(title)
            addView(description)
        })
        activity.setContentView(nativeAdView)
        FeedPromotionViewBinder.Builder(nativeAdView, mediaView).titleTextView(title).descriptionTextView(description).build()
            .bind(FeedPromotion(
                R.drawable.zenvitec_feed_placeholder, R.drawable.zenvitec_feed_placeholder, R.string.app_name, "Points every day",
                R.string.app_name, null, R.string.app_name, PlacementType.CAROUSEL, "standin-carousel-unit",
            ))

        // The title comes from a string resource and the description is the literal text passed
        // in.
        assertEquals(activity.getString(R.string.app_name), title.text.toString())
        assertEquals("Points every day", description.text.toString())
        // Binding a promotion marks the view as a feed promotion view.
        assertTrue(nativeAdView.isFeedPromotionView)
        // A frame passes, so the view is drawn and its visibility checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The base-reward request must carry the signed-in user's id.
        idleUntil { server.requests().any { it.path == "/benefit/api/v1/base-reward" && "user_id=user-1" in it.query } }

        title.performClick()
        // The click starts the activity asynchronously, so the test waits until it is recorded.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BenefitHubActivity::class.java.name, intent.component!!.className)
        // PlacementType.CAROUSEL and the unit id come back as a CAROUSEL_SLIDE entry point in the
        // intent extra.
        assertEquals(
            EntryPoint(EntryPoint.Type.CAROUSEL_SLIDE, "standin-carousel-unit"),
            intent.getParcelableExtra<EntryPoint>(BenefitHubFragment.EXTRA_ENTRY_POINT),
        )
    }
}

/*
 * Loads an NdaRewardedAdapter from the served ad, shows it, and drives FullScreenActivity by hand.
 * The media player is given a five-second clip, the texture surface is handed over, and the main
 * looper is advanced past the end of the clip. Progress is seen only through tracker GETs whose
 * query is ad=rewarded and through the VAST complete event. The test ends when the close button
 * finishes the screen.
 */
package com.naver.gfpsdk.provider

import ad.view.AdRequestConfig2
import ad.view.AdUnitConfig
import ad.view.RewardedAdOptions
import ads2.EventReporter
import ads2.EventTrackerMap
import android.app.Activity
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View
import com.naver.gfpsdk.internal.provider.fullscreen.RewardVideoCloseButton
import com.quavibex.secondhandstore.R
import android.os.Bundle
import android.os.Looper
import app.adapter.RewardedAdapterListener
import app.events.DatabaseRefHolder
import codec.AdCodec
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.standInAds
import standin.StandInServer
import standin.idleUntil
import vast.ValueMapper
import java.time.Duration

/** The stand-in's rewarded ad: its VAST resolved, shown in FullScreenActivity, played to the end and closed. */
@RunWith(RobolectricTestRunner::class)
class NdaRewardedAdapterTest {
    /**
     * JUnit creates one instance per test, so each test gets its own server.
     */
    private val server = StandInServer.start()

    /**
     * Matches the path and the exact query ad=rewarded, so trackers of other ads do not count.
     */
    private fun tracked(path: String) = server.requests().any { it.path == path && it.query == "ad=rewarded" }

    @Test
    fun showsTheVideoAndReportsTheRewardAndClose() {
        val ad = AdCodec.toList<Ad>(standInAds(server, "nda-rewarded"), ValueMapper.PARSE_AD_INFO).single()
        // The reporter uses the ad's own trackers; the !! fails the test if the ad has no
        // eventTracking.
        val reporter = EventReporter(EventTrackerMap(), ad.eventTracking!!.trackersByEvent, DatabaseRefHolder(null, 29))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = NdaRewardedAdapter(activity, AdRequestConfig2(AdUnitConfig().apply { setAdUnitId("nda-rewarded") }),
            ad, reporter, Bundle())

        adapter.requestAd(RewardedAdOptions(), object : RewardedAdapterListener {})
        // Loading counts as done only when the adapter reports loaded and the ack has gone out.
        idleUntil { adapter.isLoaded() && tracked("/track/ack") }

        // ShadowMediaPlayer plays only sources registered with it; this registers the ad's video
        // URL as 5000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${server.url()}/media/ad.mp4"), ShadowMediaPlayer.MediaInfo(5000, 0))
        assertTrue(adapter.showAd(activity))
        // Robolectric records the started intent instead of launching it, so the screen is built
        // and set up here from that intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup()
        // The player's texture view gets its surface when drawn (Robolectric draws none): handed over as Android would.
        val texture = screen.get().findViewById<TextureView>(R.id.texture_view)!!
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 360)
        // Each broadcast of the screen reaches the adapter's listener, which fires the ad's tracker.
        idleUntil { tracked("/track/imp") && tracked("/track/vimp") }
        screen.get().findViewById<View>(R.id.gfp__ad__reward_video_cta_button)!!.performClick()
        idleUntil { tracked("/track/click") }
        // Six seconds of looper time outlasts the 5000 ms clip, so playback reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The video plays to its end (the VAST complete tracker) and the reward is reported.
        idleUntil { tracked("/track/completion") && server.requests().any { it.query == "event=complete" } }
        // The click goes to the close button's icon view.
        screen.get().findViewById<RewardVideoCloseButton>(R.id.gfp__ad__reward_video_close_button)!!.iconView.performClick()
        idleUntil { tracked("/track/closed") }
        // Closing must finish the full-screen activity.
        assertTrue(screen.get().isFinishing)
    }
}

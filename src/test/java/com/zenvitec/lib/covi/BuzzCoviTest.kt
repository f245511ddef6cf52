/*
 * Robolectric test of BuzzCovi. loadAd fetches a config and then a VAST reply from the
 * StandInServer and turns them into a BuzzCoviVideoAd. loadView then builds a CoviAdPlayerView,
 * which is expected to request its media file once attached to a window. The test also detaches
 * and reattaches that view to check it rebuilds its children in place, and loads a second view
 * into a plain Activity. VastAdLoader's static URLs are redirected before BuzzCovi is used, and
 * idleUntil awaits each asynchronous step.
 */
package com.zenvitec.lib.covi

import ad.covi.player.CoviAdPlayerView
import adloader.VastAdLoader
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.idleUntil

@RunWith(RobolectricTestRunner::class)
class BuzzCoviTest {
    @Test
    fun loadAdParsesTheStandInsVastJsonAndTheViewPlaysItsMedia() {
        val server = StandInServer.start()
        // Both loader URLs are static, so they are set before loading; the config and VAST
        // requests then go to the local server.
        VastAdLoader.configUrl = server.url() + "/covi/config.covi"
        VastAdLoader.vastUrl = server.url() + "/covi/vast"
        val buzzCovi = BuzzCovi()
        var loaded: BuzzCoviVideoAd? = null
        // The test expects the config's pcode in the config request, and the profile's gender MALE
        // to reach the VAST request as gender=M.
        buzzCovi.loadAd(
            "covi-key", BuzzCoviConfig(BuzzCoviConfig.AutoPlay.ENABLED, "standin-pcode", "news"),
            BuzzCoviProfile("ad-id-1", BuzzCoviProfile.Gender.MALE, 30),
            object : BuzzCovi.BuzzCoviAdLoadListener {
                override fun onLoaded(videoAd: BuzzCoviVideoAd) { loaded = videoAd }
                // Any load error fails the test at once by throwing from the callback.
                override fun onError(videoAdError: BuzzCoviVideoAdError) = throw AssertionError(videoAdError.toString())
            })
        idleUntil { loaded != null }
        assertEquals("Covi stand-in title", loaded!!.title)
        assertEquals("Covi stand-in body", loaded!!.description)
        assertTrue(server.requests().any { it.path == "/covi/config.covi" && "pcode=standin-pcode" in it.query })
        // adcfg=standin-covi is not one of the test's arguments, so it comes from the config reply
        // fetched first.
        assertTrue(server.requests().any { it.path == "/covi/vast" && "adcfg=standin-covi" in it.query && "gender=M" in it.query })

        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, since AppCompat views need an AppCompat theme when they
        // are inflated.
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = host.setup().get()
        var view: View? = null
        // loadView is a local function, so the same listeners can load a view into both hosts. Its
        // view listener keeps the view and marks it visible straight away.
        fun loadView(context: Context) = buzzCovi.loadView(context, "covi-key", BuzzCoviConfig.AutoPlay.ENABLED,
            object : BuzzCovi.BuzzCoviViewLoadListener {
                override fun onLoaded(videoView: View, videoController: BuzzCoviVideoController) {
                    view = videoView
                    videoController.onVisibilityChanged(true)
                }
                // Any view error fails the test at once by throwing from the callback.
                override fun onError(videoAdError: BuzzCoviVideoViewError) = throw AssertionError(videoAdError.toString())
            },
            object : BuzzCoviVideoAdEventListener {
                override fun onReplay() {}
                override fun onResume() {}
                override fun onPause() {}
                override fun onLanding() {}
                override fun onVideoStarted(wasVideoEnded: Boolean) {}
                override fun onVideoEnded() {}
                override fun onError() {}
            },
            object : BuzzCoviWifiStateChecker { override fun isWifiEnabled() = true })
        loadView(activity)
        idleUntil { view != null }
        assertTrue(view is CoviAdPlayerView)
        activity.setContentView(view)
        // Attached, the player prepares the VAST media file: the stand-in gets the request for it.
        idleUntil { server.requests().any { it.path == "/covi/media.mp4" } }
        assertNotNull(server.requests().firstOrNull { it.path == "/covi/media.mp4" })

        // Scrolled out and back in: the player's views are built again in place of the old ones.
        val root = view!!.parent as ViewGroup
        root.removeView(view)
        root.addView(view)
        // After the detach and reattach, exactly one child must remain, so the old views are
        // replaced, not stacked.
        assertEquals(1, (view as ViewGroup).childCount)

        // A view made in a plain Activity (a FlutterActivity is one) shows and loads its images too.
        view = null
        loadView(Robolectric.buildActivity(Activity::class.java).setup().get())
        idleUntil { view != null }
        (view!!.context as Activity).setContentView(view)
        // Running the main looper lets any work the newly attached view posted actually run within
        // the test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

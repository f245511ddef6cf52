/*
 * Tests NativeAd2Pool against the server from StandInServer. A pool that asks for two ads should
 * report three loaded, keep one ad per key, and on refresh move its extra loaded ad under the key.
 * A view bound to key 0 should show its overlay once a click on the title leads to participation.
 * Each test first points the base domain and the VastAdLoader URLs at the server in @Before. The
 * helpers initPool and get then block through idleUntil until the listener or the Rx Single
 * delivers.
 */
package com.zenvitec.selberen.benefit.nativead2

import adloader.VastAdLoader
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2Pool
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2PoolInitListener
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2View
import com.zenvitec.selberen.benefit.nativead2.internal.presentation.NativeAd2ViewComponents
import com.zenvitec.selberen.benefit.presentation.media.CtaView
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.idleUntil

@RunWith(RobolectricTestRunner::class)
class NativeAd2PoolTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own server and its
     * own request log.
     */
    private val server = StandInServer.start()

    @Before
    fun pointAtStandIn() {
        // The "/benefit" suffix on the base URL is why every request path checked below starts
        // with /benefit.
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        // VastAdLoader keeps these URLs in static fields, so they must be set before the pool
        // loads any video ad.
        VastAdLoader.configUrl = server.url() + "/covi/config.covi"
        VastAdLoader.vastUrl = server.url() + "/covi/vast"
    }

    @Test
    fun thePoolKeepsAnAdPerKeyAndRefreshesIt() {
        val pool = initPool()
        val internal = pool.internalPool
        // The first request for key 0 triggers a load; the next line shows that a second request
        // returns the same instance from the pool.
        val first = get(internal.getNativeAd(0))
        assertSame(first, get(internal.getNativeAd(0)))
        // Key 1 gets a different ad, id 102, so each key holds its own ad.
        assertEquals(102L, get(internal.getNativeAd(1)).id)
        // With auto refresh on, one more ad was loaded ahead; a refresh puts it under the key.
        val next = internal.peekNextNativeAd()!!
        val refreshed = get(internal.refreshNativeAd(0))
        assertSame(next, refreshed)
        // After the refresh, key 0 no longer answers with the ad it held at first.
        assertNotSame(first, get(internal.getNativeAd(0)))
        // The ">= 2" bound allows for ads loaded ahead, so extra non-refresh requests for the pool
        // unit still pass.
        assertTrue(server.requests().count { it.path == "/benefit/api/v3/ads" && "unit_id=standin-pool-unit" in it.query && "refresh=false" in it.query } >= 2)
    }

    @Test
    fun theOverlayShowsAfterParticipation() {
        val pool = initPool()
        // The activity is built without setup so the AppCompat theme is in place before onCreate
        // runs.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = host.setup().get()
        val view = NativeAd2View(activity)
        // The navigator supplies the feed unit id that the participation request is later expected
        // to carry, and its open does nothing.
        view.selbeRenNavigator = object : SelbeRenNavigator() {
            override fun getUnitId() = "standin-feed-unit"
            override fun open(context: android.content.Context) {}
        }
        val title = TextView(activity)
        // All four render methods are empty, so CTA state changes draw nothing and cannot fail the
        // test.
        val cta = object : CtaView(activity) {
            override fun renderViewParticipatingState(callToAction: String) {}
            override fun renderViewRewardAvailableState(callToAction: String, reward: Int) {}
            override fun renderViewRewardNotAvailableState(callToAction: String) {}
            override fun renderViewParticipatedState(callToAction: String) {}
        }
        listOf(MediaView(activity), title, TextView(activity), ImageView(activity), cta).forEach { view.addView(it) }
        // A fixed 640 by 200 layout gives the view a non-zero size on screen.
        activity.setContentView(view, ViewGroup.LayoutParams(640, 200))
        host.windowFocusChanged(true)
        // The title and cta passed in are the same instances added to the view, so the click below
        // reaches the bound ad.
        pool.internalPool.bind(0, NativeAd2ViewComponents(view, MediaView(activity), cta, title, TextView(activity), ImageView(activity), null, null, emptyList()))
        idleUntil { view.nativeAd != null }

        title.performClick()
        // Both the priority-contents request and the overlay must be seen before the checks run.
        idleUntil { server.requests().any { it.path == "/benefit/api/v3/priority-contents" } && overlayVisible(view) }
        assertTrue(view.nativeAd!!.isParticipated)
        // The request carries the navigator's feed unit id, not the pool unit id passed to
        // NativeAd2Pool.
        assertTrue(server.requests().any { it.path == "/benefit/api/v3/priority-contents" && "unit_id=standin-feed-unit" in it.query })
    }

    /**
     * Only direct children are searched, and the overlay is matched by its class's simple name and
     * VISIBLE state.
     */
    private fun overlayVisible(view: NativeAd2View) =
        (0 until view.childCount).map { view.getChildAt(it) }.any { it.javaClass.simpleName == "NativeOverlayView" && it.visibility == View.VISIBLE }

    private fun initPool(): NativeAd2Pool {
        // Starting at -1 lets a reported count of 0 still end the wait below.
        var loaded = -1
        val pool = NativeAd2Pool("standin-pool-unit", "standin-feed-unit").init(2, object : NativeAd2PoolInitListener {
            override fun onLoaded(adCount: Int) { loaded = adCount }
            // The AdError is rethrown on whatever thread calls the listener.
            override fun onError(adError: AdError) = throw adError
        })
        idleUntil { loaded >= 0 }
        // Init asked for 2 ads and the listener reports 3.
        assertEquals(3, loaded)
        return pool
    }

    /**
     * Subscribes with test() and waits for a value or an error. If only an error arrives,
     * values()[0] throws an index error instead of returning.
     */
    private fun <T : Any> get(single: io.reactivex.Single<T>): T {
        val observer = single.test()
        idleUntil { observer.valueCount() > 0 || observer.errorCount() > 0 }
        return observer.values()[0]
    }
}

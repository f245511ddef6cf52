/*
 * Robolectric test of RemoteConfig. update fetches the unit's config from /benefit/v1/configs on
 * the StandInServer and exposes its values through typed getters. It also stores the reply in the
 * configPrefs-v2 preferences, keyed by unit id. A second RemoteConfig built with the same params
 * completes update from that stored copy, so the fetch count stays at one.
 */
package com.zenvitec.lib.config

import android.content.Context
import android.os.Looper
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun updateFetchesTheUnitsConfigCachesItAndSkipsTheNextUpdate() {
        val server = StandInServer.start()
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        val context = RuntimeEnvironment.getApplication()
        val params = ConfigParams.Builder("app-remote-config").unitId("unit-7").sdkName("SelbeRenBenefit").authToken("token").build()
        // Counts config requests that carry this app id; the check after the second update relies
        // on this count staying at 1.
        fun fetches() = server.requests().count { it.path == "/benefit/v1/configs" && "app_id=app-remote-config" in it.query }

        val config = RemoteConfig(context, params)
        complete(config)
        assertEquals(1, fetches())
        // The unit id from ConfigParams follows the app id in the query.
        assertTrue("app_id=app-remote-config&unit_id=unit-7" in server.requests().last { it.path == "/benefit/v1/configs" }.query)
        assertEquals("standin-banner-key", config.getString("buzz_banner_app_key", ""))
        assertTrue(config.getBoolean("selberen_feed_roulette_enabled", false))
        assertEquals(30L, config.getLong("selberen_native_overlay_display_interval_sec", 0L))
        // The cached entry is a string stored under the unit id. It is expected to contain the
        // banner secret, even though the first instance never reads that key.
        assertTrue(context.getSharedPreferences("configPrefs-v2", Context.MODE_PRIVATE).getString("unit-7", "")!!.contains("standin-banner-secret"))

        // Fetched less than 6 hours ago: a new instance reads the cache and does not fetch again.
        val again = RemoteConfig(context, params)
        complete(again)
        assertEquals(1, fetches())
        assertEquals("standin-banner-secret", again.getString("buzz_banner_app_secret", ""))
    }

    /** update() ends on the main thread, so the main looper runs until it has completed. */
    private fun complete(config: RemoteConfig) {
        // Subscribes with a test observer, then idles the main looper every 20 ms until update
        // completes or errors, for at most 10 seconds. assertComplete then fails on either an
        // error or a timeout.
        val update = config.update().test()
        val end = System.currentTimeMillis() + 10_000
        while (update.completions() == 0L && update.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        update.assertComplete()
    }
}

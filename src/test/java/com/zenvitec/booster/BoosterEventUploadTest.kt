/*
 * Robolectric test that wires the booster's event repository by hand from NetworkModule and
 * BuzzBoosterModule providers. The remote source gets the Retrofit API, the app key and the device
 * uuid, and the local source sits on the event database. bindsEventRepository joins the two into
 * the repository under test. One event is sent, and the test polls until the StandInServer has
 * received it and the local store has emptied.
 */
package com.zenvitec.booster

import com.zenvitec.booster.internal.di.BuzzBoosterModule
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSourceImpl
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.zenvitec.booster.internal.library.network.di.NetworkModule
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The booster's event store: a sent event is kept in Room, uploaded to the booster API, then dropped. */
@RunWith(RobolectricTestRunner::class)
class BoosterEventUploadTest {
    @Test
    fun sentEventIsStoredUploadedAndDropped() {
        val server = StandInServer.start()
        ServerUrlSettings[ServerDomain.BOOSTER_API] = ServerUrl(server.url() + "/booster")
        val context = RuntimeEnvironment.getApplication()
        // Wired as the component wires it, with the base URL that BuzzBooster.init takes.
        val headers = NetworkModule.provideHeaderBuilder("unit-1", AuthorizationTokenManager(context, "app-key"))
        val client = NetworkModule.providesOkHttpClient(NetworkModule.providesHeaderInterceptor(context, headers))
        val retrofit = NetworkModule.providesRetrofit(NetworkModule.providesGson(), client, ServerUrlSettings[ServerDomain.BOOSTER_API, "/"].url)
        val remote = RemoteEventDataSourceImpl(NetworkModule.providesBuzzBoosterApi(retrofit), "app-key", BuzzBoosterModule.providesBuzzUuid(context))
        // The local source is kept in its own variable so the test can read its event count after
        // the upload.
        val local = BuzzBoosterModule.providesLocalEventDataSource(BuzzBoosterModule.providesEventDatabaseImpl(context))
        val repository = BuzzBoosterModule.bindsEventRepository(remote, local)

        // The upload is not awaited here; both checks below poll for their result.
        repository.sendEvent(Event("user-1", "bb_test_event", mapOf("target" to "home")))

        val upload = waitFor { server.requests().firstOrNull { it.path == "/booster/v1/events" && it.body.contains("bb_test_event") } }
        // The body is passed as the failure message, so a failed check prints what was actually
        // sent.
        assertTrue(upload.body, upload.body.contains("\"user_id\":\"user-1\"") && upload.body.contains("\"target\":\"home\""))
        // The app key goes in the query string, and the query must be exactly that one parameter.
        assertEquals("app_key=app-key", upload.query)
        // takeIf turns any non-zero count into null, so waitFor keeps polling until the stored
        // event has been dropped, and the returned 0 is then asserted.
        assertEquals(0, waitFor { local.fetchEventCount().blockingGet().takeIf { it == 0 } })
    }

    /**
     * Calls get up to 100 times, 100 ms apart, and returns the first non-null value. After about
     * 10 seconds without one it throws AssertionError. The non-null bound on T lets callers use
     * null to mean "not yet".
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        repeat(100) {
            get()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }
}

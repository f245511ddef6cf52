/*
 * Robolectric test of the BI event client. A tracked event is first counted in the event store,
 * then uploaded to the StandInServer under the app id path and removed from the store. A second BI
 * instance stands for the client created at the next start.
 */
package com.zenvitec.bi

import com.zenvitec.bi.internal.data.source.event.local.BIDatabase
import com.zenvitec.bi.internal.data.source.event.remote.EventsRemoteDataSourceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class BITest {
    /**
     * Checks the condition every 20 ms and fails the test once 10 seconds pass without it becoming
     * true.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun trackedEventIsStoredThenSent() {
        val server = StandInServer.start()
        // BASE_EVENT_URL is set statically, so every BI instance built afterwards posts here.
        // sent() expects the app id bi-app to follow it in the path.
        EventsRemoteDataSourceImpl.BASE_EVENT_URL = "${server.url()}/events/"
        val context = RuntimeEnvironment.getApplication()
        val config = BIConfig.Builder("bi-app", "test", "uuid-1").build()
        val dao = BIDatabase.createInstance(context, "test").eventDao()
        fun stored() = runBlocking { dao.getEventsCount(0) }
        fun sent() = server.requests().any { it.path == "/events/bi-app" && "\"unit_id\":7" in it.body && "impression" in it.body }

        BI(context, config).trackEvent("7", "feed", "impression", mapOf("position" to 3))
        // Either outcome is accepted, because the first client may already have uploaded and
        // removed the event before the count is read.
        waitFor { stored() == 1 || sent() }
        // A new client, as at the next start, sends what is stored and then deletes it.
        BI(context, config)
        waitFor { sent() && stored() == 0 }
    }
}

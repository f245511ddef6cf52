/*
 * Robolectric test of BuzzErrorTracker. After init with a DSN on the StandInServer and a tag, two
 * crashes are fed to the default uncaught exception handler. Only the crash whose single stack
 * frame names a com.zenvitec class is expected to be sent, as an envelope carrying the tag.
 */
package com.zenvitec.lib.errortracker

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class BuzzErrorTrackerTest {
    @Test
    fun aCrashInSdkCodeReachesTheStoreWithTheTagsAndAHostCrashDoesNot() {
        val server = StandInServer.start()
        // init is expected to install the default handler that crash() calls below.
        val tracker = BuzzErrorTracker.init(RuntimeEnvironment.getApplication(), "http://public@${server.host()}/1")
        tracker.addTag("unit", "unit-7")

        crash(IllegalStateException("host crash"), "com.quavibex.secondhandstore.MainActivity")
        crash(IllegalStateException("sdk crash"), "com.zenvitec.selberen.benefit.feed.FeedHandler")

        val end = System.currentTimeMillis() + 10_000
        var envelope: StandInServer.Request? = null
        // Polls every 50 ms, for up to 10 seconds, for an envelope that holds the sdk crash
        // message; the path carries the same 1 as the DSN's last segment.
        while (envelope == null && System.currentTimeMillis() < end) {
            envelope = server.requests().firstOrNull { it.path == "/api/1/envelope/" && "sdk crash" in it.body }
            Thread.sleep(50)
        }
        assertNotNull(envelope)
        assertTrue("\"unit\":\"unit-7\"" in envelope!!.body)
        assertFalse(server.requests().any { "host crash" in it.body })
    }

    /** A crash thrown from the given class that nothing caught, as the thread's handler gets it. */
    private fun crash(error: Throwable, className: String) {
        // The single frame set here decides which class the crash appears to come from.
        error.stackTrace = arrayOf(StackTraceElement(className, "run", "Source.kt", 1))
        // !! fails the test if no default handler has been installed.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), error)
    }
}

/*
 * Reports an uncaught exception once for each report target. It gathers the non-null NELO report
 * options from the created initializers. For each option returned by zd.l_2.H0, it searches the
 * exception and its causes for a stack frame whose class name af.v_2.V accepts against the SDK
 * package or the option's prefix. On the first such frame it builds an event with the user id,
 * time, project details, breadcrumbs and full trace. It then starts the write task, whose success
 * callback starts the send task, and waits up to 500 ms on the shared latch before moving to the
 * next option.
 */
package app.ads.support2

import com.naver.ads.internal.k_2
import com.naver.gfpsdk.GfpInitializer
import app.common.EventTrackingParser
import events.Breadcrumbs
import logging.NeloReportOptions
import state.StateHolder
import tasks.TaskExecutors
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object ErrorReporter {
    val sending: AtomicBoolean = AtomicBoolean(false)
    /**
     * Its value is read as Breadcrumbs and written into each event as text.
     */
    val breadcrumbs: StateHolder = StateHolder(9)
    val initializers: MutableList<GfpInitializer?> =
        CopyOnWriteArrayList<GfpInitializer?>()

    fun reportUncaughtException(e: Throwable) {
        val neloReportOptions: MutableList<NeloReportOptions> =
            ArrayList<NeloReportOptions>()
        // Only initializers created by GfpInitializerRegistry.createInitializers are consulted;
        // before that, no option exists and nothing is reported.
        for (initializer in GfpInitializerRegistry.serializer) {
            val neloReportOption = initializer.neloReportOptions
            if (neloReportOption != null) {
                neloReportOptions.add(neloReportOption)
            }
        }

        options@ for (fence in zd.l_2.H0(neloReportOptions) as List<NeloReportOptions>) {
            val c = fence.prefix
            var details: String? = null
            var t: Throwable? = e
            var last: Throwable? = null
            // Walks the cause chain until a frame of the SDK or of the initializer's package is found
            while (t != null && t != last) {
                for (traceElement in t.stackTrace) {
                    val className = traceElement.className

                    if (zd.m_2.K(arrayOf("com.naver.ads.", c))
                            .firstOrNull({ name: String? -> af.v_2.V(className, name, false) }) !=
                        null
                    ) {
                        val userId: String = NasUserIdHolder.userIdSettings.get() as String
                        val time: Long = System.currentTimeMillis()

                        val breadcrumbs: Breadcrumbs = ErrorReporter.breadcrumbs.value as Breadcrumbs
                        val stacktrace: String
                        val stringWriter: StringWriter = StringWriter()
                        // Trace and message come from the top exception e even when the matching
                        // frame was found in a cause; details holds the direct cause's text, or
                        // null when there is none.
                        e.printStackTrace(PrintWriter(stringWriter))
                        stacktrace = stringWriter.toString()
                        val cause: Throwable? = e.cause
                        if (cause != null) {
                            details = cause.toString()
                        }
                        val message: String? = e.message

                        val errorEvent = k_2(
                            userId, time, fence.projectName, fence.projectVersion,
                            fence.extras.toString(),
                            fence.neloUrl,
                            breadcrumbs.toString(),
                            stacktrace,
                            details,
                            message
                        )
                        // Counted down by ErrorEventCallback.onComplete once the send finishes, so
                        // this path blocks at most 500 ms per option.
                        val latch = CountDownLatch(1)

                        val task = EventTrackingParser.callInBackground(ErrorEventTask(errorEvent, 0))
                        task.addOnSuccessListener(ErrorEventCallback(errorEvent, latch), TaskExecutors.backgroundExecutor)
                        // A failed write is ignored here, which leaves the wait to time out.
                        task.addOnFailureListener({ }, TaskExecutors.backgroundExecutor)
                        try {
                            if (!latch.await(500, TimeUnit.MILLISECONDS)) {
                                io.sentry.config.a_2.P("C", "Timed out waiting to send error event.")
                            }
                        } catch (interruptedException: InterruptedException) {
                            // Restores the interrupt flag, then goes on to the next option.
                            Thread.currentThread().interrupt()
                        }
                        // One event per option: after the first matching frame, the remaining
                        // frames and causes are skipped.
                        continue@options
                    }
                }
                last = t
                t = t.cause
            }
        }
    }
}

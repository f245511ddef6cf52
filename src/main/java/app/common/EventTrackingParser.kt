package app.common

import com.naver.gfpsdk.internal.EventTracking
import com.naver.gfpsdk.internal.Tracker
import concurrency.TaskExecutors
import deferred.Deferred
import java.util.concurrent.Callable
import org.json.JSONObject

/** Runs the SDK's background work ([call]) and reads an answer's "eventTracking" object ([parse]). */
object EventTrackingParser {
    /**
     * One tracker list per event, each entry {"url", "oneTime"} (oneTime false when missing); a missing
     * list is empty, a missing object gives null.
     */
    @JvmStatic
    fun parse(json: JSONObject?): EventTracking? = json?.run {
        fun trackers(key: String) = ArrayList<Tracker>().also { list ->
            val array = optJSONArray(key) ?: return@also
            for (index in 0 until array.length()) {
                array.optJSONObject(index)?.let { list.add(Tracker(it.optString("url"), it.optBoolean("oneTime"))) }
            }
        }
        EventTracking(
            trackers("ackImpressions"), trackers("clicks"), trackers("completions"), trackers("mute"),
            trackers("attached"), trackers("renderedImpressions"), trackers("viewableImpressions"),
            trackers("loadErrors"), trackers("startErrors"), trackers("closed"),
        )
    }

    /** Runs [callable] on the background executor; the deferred settles with its result or exception. */
    @JvmStatic
    fun call(callable: Callable<*>): Deferred {
        val deferred = Deferred()
        TaskExecutors.backgroundExecutor.execute {
            try {
                deferred.complete(callable.call())
            } catch (e: Exception) {
                deferred.fail(e)
            }
        }
        return deferred
    }
}

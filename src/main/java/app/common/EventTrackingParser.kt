package app.common

import android.content.Context
import android.util.Xml
import com.naver.gfpsdk.internal.EventTracking
import com.naver.gfpsdk.internal.Tracker
import concurrency.TaskExecutors
import deferred.Deferred
import java.util.concurrent.Callable
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/** Runs the SDK's background work ([call]), reads an answer's "eventTracking" object ([parse]) and appcompat's stored app locales ([readLanguageTags]). */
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

    /**
     * The app locales appcompat keeps in its record file (the "application_locales" attribute of its
     * "locales" tag), as language tags; "" when none are stored.
     */
    @JvmStatic
    fun readLanguageTags(context: Context): String = try {
        context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file").use { input ->
            val parser = Xml.newPullParser().apply { setInput(input, "UTF-8") }
            var tags = ""
            while (tags.isEmpty() && parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "locales") tags = parser.getAttributeValue(null, "application_locales") ?: ""
            }
            tags
        }
    } catch (e: Exception) {
        ""
    }
}

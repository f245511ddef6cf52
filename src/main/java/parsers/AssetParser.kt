/*
 * Builds a MediaExtAsset from one JSON object, reading its key, type, value and curl strings plus
 * its "trackers" URLs. The shared INSTANCE is passed as a plain function, and any exception while
 * building makes it return null rather than throw.
 */
package parsers

import com.naver.gfpsdk.internal.MediaExtAsset
import com.naver.gfpsdk.internal.Tracker as NonProgressEventTracker
import org.json.JSONObject

/** Parses one media-extension asset ("rassets" item); null when it fails. */
class AssetParser private constructor() : Function1<JSONObject, MediaExtAsset?> {
    companion object {
        @JvmField
        val INSTANCE = AssetParser()
    }

    override fun invoke(it: JSONObject): MediaExtAsset? =
            it.runCatching {
                // A missing "trackers" array gives an empty tracker list. Each URL becomes a
                // tracker with both flags false and an empty last string.
                MediaExtAsset(
                    optString("key"),
                    optString("type"),
                    optString("value"),
                    optString("curl"),
                    optJSONArray("trackers")?.let { array ->
                        (0 until array.length()).map { i ->
                            array.optString(i)
                        }
                    }.orEmpty().map { url ->
                        NonProgressEventTracker(url, false, false, "")
                    },
                )
            }.getOrNull()
}

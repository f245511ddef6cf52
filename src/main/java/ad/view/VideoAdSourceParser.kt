/*
 * Builds a VideoScheduleResponse.AdSource from the JSON fields id and withRemindAd; null input, or
 * an exception while building it, yields null.
 */
package ad.view

import codec.AdCodec
import com.naver.gfpsdk.VideoScheduleResponse
import org.json.JSONObject

/**
 * [VideoScheduleResponse.AdSource] json parser
 */
internal object VideoAdSourceParser : AdCodec {

    @JvmStatic
    fun parseAdSource(jsonObject: JSONObject?): VideoScheduleResponse.AdSource? {
        return jsonObject?.runCatching {
            VideoScheduleResponse.AdSource(
                jsonObject.optString("id"),
                jsonObject.optInt("withRemindAd")
            )
        }?.getOrNull()
    }
}

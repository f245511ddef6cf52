/*
 * Converts a response body string into one of four results, chosen by the mode fixed at
 * construction. Mode 0 wraps the raw text, 1 builds an AdCallResponse, 2 hands the JSON to
 * CommonUtils.parseConfig, and any other value builds an AdMuteFeedbackResponse. For modes 1, 2
 * and the default, the JSONObject is created outside runCatching, so malformed text throws
 * JSONException. For modes 1 and the default, a failure while building the result returns null
 * instead. Missing fields fall back to the opt defaults: an empty string, 0, or an empty list.
 */
package app.ads.support2

import app.common.CommonUtils
import app.common.ConfigParser
import app.common.EventTrackingParser
import codec.AdCodec
import com.naver.ads.network.DefaultResponse
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdCallResponse
import com.naver.gfpsdk.internal.Head
import com.naver.gfpsdk.internal.provider.AdMuteFeedback
import com.naver.gfpsdk.internal.provider.AdMuteFeedbackResponse
import converter.Converter
import converter.ConverterContext
import java.util.TreeMap
import vast.ValueMapper as AdMappers
import org.json.JSONException
import org.json.JSONObject
import app.schema.ResponseSchema as RequestSchema

class ResponseParser(
    converterContext: ConverterContext,
    requestSchema: RequestSchema?,
    requestParamData: Map<String, Any?>?,
    private val mode: Int
) : Converter(converterContext, requestSchema, requestParamData) {

    @Throws(JSONException::class)
    override fun convert(response: String): Any? = when (mode) {
        0 -> DefaultResponse(response)
        1 -> {
            val jsonObject = JSONObject(response)
            runCatching {
                val requestId = jsonObject.optString("requestId")
                // If "head" is missing or is not an object, head is null. If building the Head
                // fails, only head becomes null and the rest of the response is kept.
                val head = jsonObject.optJSONObject("head")?.let { headObject ->
                    runCatching {
                        Head(headObject.optString("version"), headObject.optString("description"))
                    }.getOrNull()
                }
                val eventTracking = EventTrackingParser.parse(jsonObject.optJSONObject("eventTracking"))
                val adUnit = jsonObject.optString("adUnit")
                val ads = AdCodec.toList<Ad>(jsonObject.optJSONArray("ads"), AdMappers.PARSE_AD_INFO)
                // A missing or non-numeric "randomNumber" yields 0, as do videoSkipMin and
                // videoSkipAfter below.
                val randomNumber = jsonObject.optInt("randomNumber")
                val duplicationKeysArray = jsonObject.optJSONArray("adDuplicationKeys")
                val adDuplicationKeys = ArrayList<String>()
                // A missing array leaves an empty list rather than null, and the same holds for
                // advertiserDomains.
                if (duplicationKeysArray != null) {
                    for (index in 0 until duplicationKeysArray.length()) {
                        adDuplicationKeys.add(duplicationKeysArray.optString(index))
                    }
                }
                val advertiserDomainsArray = jsonObject.optJSONArray("advertiserDomains")
                val advertiserDomains = ArrayList<String>()
                if (advertiserDomainsArray != null) {
                    for (index in 0 until advertiserDomainsArray.length()) {
                        advertiserDomains.add(advertiserDomainsArray.optString(index))
                    }
                }
                val videoSkipMin = jsonObject.optInt("videoSkipMin")
                val videoSkipAfter = jsonObject.optInt("videoSkipAfter")
                val config = ConfigParser.parse(jsonObject.optJSONObject("config"))
                AdCallResponse(
                    requestId,
                    head,
                    eventTracking,
                    adUnit,
                    ads,
                    randomNumber,
                    adDuplicationKeys,
                    advertiserDomains,
                    videoSkipMin,
                    videoSkipAfter,
                    config
                )
            }.getOrNull()
        }
        // This branch has no runCatching, so any exception thrown by parseConfig reaches the
        // caller.
        2 -> CommonUtils.parseConfig(JSONObject(response))
        else -> {
            val jsonObject = JSONObject(response)
            runCatching {
                val codesObject = jsonObject.optJSONObject("codes")
                // A TreeMap keeps the keys sorted, so the feedbacks come out ordered by code:
                // {"b":"x","a":"y"} yields the "a" feedback first.
                val codes = TreeMap<String, String>()
                if (codesObject != null) {
                    val keys = codesObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        codes[key] = codesObject.optString(key)
                    }
                }
                val feedbacks = ArrayList<AdMuteFeedback>()
                // If the codes object is absent, the map stays empty and the result holds an empty
                // feedback list.
                for ((key, value) in codes) {
                    // entries with a blank code or text are skipped
                    val feedback = if (!key.isBlank() && !value.isBlank()) AdMuteFeedback(key, value) else null
                    if (feedback != null) {
                        feedbacks.add(feedback)
                    }
                }
                // toList copies the entries into a read-only list, so the caller cannot add to the
                // working ArrayList.
                AdMuteFeedbackResponse(feedbacks.toList())
            }.getOrNull()
        }
    }
}

/*
 * Defines `ValueMapper`, a single-method function from `Any` to `Any?`, plus shared instances that
 * each cast their input to one expected type and convert it. They turn XML nodes, ids, regex
 * matches, headers and classes into strings, and JSON objects into ad, size, provider or asset
 * records. Input of another type makes the cast throw `ClassCastException`.
 */
package vast

import ads.AdUtils
import app.common.EventTrackingParser
import app.http2.HttpRequest
import com.naver.ads.internal.video.UniversalAdIdImpl
import com.naver.ads.internal.video.XmlNode
import com.naver.ads.network.raw.HttpHeader
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdSize2 as AdSize
import com.naver.gfpsdk.internal.InitializationResponse
import com.naver.gfpsdk.internal.Tracker as NonProgressEventTracker
import org.json.JSONObject

fun interface ValueMapper : Function1<Any, Any?> {

    companion object {
        val EXTENSION_TO_STRING = ValueMapper {
            (it as XmlNode).toString()
        }

        /**
         * Joins registry and value with one space, e.g. registry "r" and value "v" give "r v".
         */
        val AD_ID_TO_STRING = ValueMapper {
            (it as UniversalAdIdImpl).let { impl ->
                "${impl.idRegistry} ${impl.value}"
            }
        }

        val MATCH_GROUP = ValueMapper {
            (it as MatchResult).value
        }

        /**
         * Only checks that the input is an `HttpRequest`, then discards it and returns `Unit`.
         */
        val UNIT_RESULT = ValueMapper {
            (it as HttpRequest)
            Unit
        }

        /**
         * Formats a header as name=value, e.g. "Accept=text/xml".
         */
        val HEADER_TO_STRING = ValueMapper {
            (it as HttpHeader).let { header ->
                "${header.name}=${header.value}"
            }
        }

        /**
         * Missing keys fall back to the opt defaults: empty string, 0 or false. An exception from
         * the nested parsers or the constructor yields null rather than an `Ad`, but the cast
         * itself sits outside `runCatching` and still throws.
         */
        val PARSE_AD_INFO = ValueMapper {
            (it as JSONObject).runCatching {
                Ad(
                    optString("encrypted"),
                    optString("connectionType"),
                    optString("adProviderName"),
                    AdUtils.parseAdResponse(optJSONObject("adInfo")),
                    EventTrackingParser.parse(optJSONObject("eventTracking")),
                    optString("creativeType"),
                    optString("renderType"),
                    optString("layoutType"),
                    optString("videoOutput"),
                    optBoolean("vastSkippable"),
                    optInt("vastMaxRedirect"),
                )
            }.getOrNull()
        }

        /**
         * A missing width or height becomes 0, not null.
         */
        val PARSE_SIZE = ValueMapper {
            (it as JSONObject).runCatching {
                AdSize(
                    optInt("width"),
                    optInt("height"),
                )
            }.getOrNull()
        }

        val PARSE_PLACE = ValueMapper {
            (it as JSONObject).runCatching {
                InitializationResponse.Provider(
                    optString("type"),
                    optString("initPlaceId"),
                )
            }.getOrNull()
        }

        val CLASS_NAME = ValueMapper {
            (it as Class<*>).name
        }

        /** The media-extension asset parser ([parsers.AssetParser]). */
        val PARSE_TRACKERS = ValueMapper { parsers.AssetParser.INSTANCE(it as JSONObject) }
    }
}

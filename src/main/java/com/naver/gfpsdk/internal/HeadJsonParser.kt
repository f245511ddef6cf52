/*
 * Turns a JSON link object into a NativeData.Link, returning null when the object is null or when
 * building the link throws.
 */
package com.naver.gfpsdk.internal

import codec.AdCodec
import org.json.JSONObject

internal abstract class HeadJsonParser : AdCodec {
    companion object {
        /**
         * JSON 객체에서 링크 정보를 읽는다. 파싱에 실패하면 null 을 반환한다.
         */
        @JvmStatic
        fun parseHead(json: JSONObject?): NativeData.Link? {
            return json?.let {
                runCatching {
                    val curl = it.optString("curl")
                    val furl = it.optString("furl")
                    // Missing curl or furl become empty strings, and a missing trackers array
                    // gives an empty list. Each entry becomes a Tracker with oneTime false, and
                    // distinct() drops trackers that compare equal.
                    val trackers = it.optJSONArray("trackers")?.let { array ->
                        List(array.length()) { i -> array.optString(i) }
                    }.orEmpty().map { uri -> Tracker(uri, oneTime = false) }.distinct()
                    NativeData.Link(curl, furl, trackers)
                }.getOrNull()
            }
        }
    }
}

/*
 * Turns an incoming Uri into one of the four DeeplinkType results for the benefit hub screen. It
 * first rejects null input and any Uri whose scheme, host (compared with ZenvitecSdkDeeplink.host)
 * or path prefix does not match. It then picks a case by path, and only the feed path reads the
 * query string. Every rejected or unrecognised input is logged and returns Unknown instead of
 * throwing.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.deeplink

import android.net.Uri
import com.zenvitec.selberen.benefit.util.ZenvitecSdkDeeplink
import com.zenvitec.lib.BuzzLog

object BenefitHubDeeplinkParser {

    sealed class DeeplinkType {
        data class OpenFilter(val filterName: String) : DeeplinkType()
        object OpenLuckyBox : DeeplinkType()
        object OpenFeed : DeeplinkType()
        object Unknown : DeeplinkType()
    }

    /**
     * Parses buzzvilsdk://{host}/benefithub, /benefithub/feed?filter_name=...,
     * /benefithub/daily_reward and /benefithub/lucky_box deep links.
     */
    fun parseDeeplink(deeplink: Uri?): DeeplinkType {
        if (deeplink == null) {
            BuzzLog.d("BenefitHubDeeplinkParser", "Deeplink is null")
            return DeeplinkType.Unknown
        }

        val scheme = deeplink.scheme
        val host = deeplink.host
        val path = deeplink.path

        // A null path makes the safe call yield null, which is not true, so the link is rejected;
        // past this check path is known to be non-null.
        if (scheme != "buzzvilsdk" || host != ZenvitecSdkDeeplink.host || path?.startsWith("/benefithub") != true) {
            BuzzLog.e("BenefitHubDeeplinkParser", "Invalid deeplink: $deeplink")
            return DeeplinkType.Unknown
        }

        return when {
            // Prefix matching means "/benefithub/feedx" also lands here. This branch must come
            // before the exact "/benefithub" check below.
            path.startsWith("/benefithub/feed") -> {
                val queryString = deeplink.query ?: return DeeplinkType.Unknown
                // Pairs are scanned left to right, and the first filter_name that has a value
                // wins. For example, "a=1&filter_name=game" logs "a" as unknown and returns
                // OpenFilter("game"). Splitting on "=" keeps only the text up to a second "=", so
                // "filter_name=x=y" yields "x". A bare "filter_name" has a null value, so it is
                // skipped.
                queryString.split("&").forEach {
                    val key = it.split("=")[0]
                    val value = it.split("=").getOrNull(1)

                    when (key) {
                        "filter_name" -> if (value != null) return DeeplinkType.OpenFilter(value)
                        else -> {
                            BuzzLog.e("BenefitHubDeeplinkParser", "Unknown query key: $key")
                        }
                    }
                }
                // Reached when the query has no filter_name with a value; a feed link without any
                // query already returned Unknown above.
                return DeeplinkType.Unknown
            }

            // Both paths lead to the same result, and each is matched by prefix.
            path.startsWith("/benefithub/daily_reward") || path.startsWith("/benefithub/lucky_box") -> DeeplinkType.OpenLuckyBox

            // This is an exact match, so "/benefithub/" with a trailing slash falls through to the
            // else branch.
            path == "/benefithub" -> DeeplinkType.OpenFeed

            else -> {
                BuzzLog.e("BenefitHubDeeplinkParser", "Unknown path: $path")
                DeeplinkType.Unknown
            }
        }
    }
}

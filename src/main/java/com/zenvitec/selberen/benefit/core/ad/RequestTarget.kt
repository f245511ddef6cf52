/*
 * Maps API paths from responses to known request targets; map needs an exact, case-sensitive match
 * on a path, and anything else yields UNKNOWN.
 */
package com.zenvitec.selberen.benefit.core.ad

enum class RequestTarget(val path: String) {
    V3_ADS("api/v3/ads"),
    V3_CONTENTS("api/v3/contents"),
    UNKNOWN("");

    companion object {
        fun map(requestTargetResponse: String): RequestTarget {
            return when (requestTargetResponse) {
                V3_ADS.path -> V3_ADS
                V3_CONTENTS.path -> V3_CONTENTS
                else -> UNKNOWN
            }
        }
    }
}

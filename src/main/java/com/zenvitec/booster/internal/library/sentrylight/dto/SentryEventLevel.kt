/*
 * Sentry event severities; Gson writes each one as the lowercase name its SerializedName gives.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.annotations.SerializedName

enum class SentryEventLevel {
    @SerializedName("fatal") FATAL,
    @SerializedName("error") ERROR,
    @SerializedName("warning") WARNING,
    @SerializedName("info") INFO,
    @SerializedName("debug") DEBUG,
}

/*
 * Produces an impression URL by substituting the current BI session id for a placeholder token.
 * Callers set the session provider on the Builder and then call build.
 */
package com.zenvitec.selberen.benefit.core.ad

import com.zenvitec.selberen.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.lib.BuzzLog
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class ImpressionUrlBuilder {
    class Builder(val url: String) {
        private var biSessionProvider: BiSessionProvider? = null

        private fun encodeUrl(url: String?, defaultValue: String): String {
            return url?.let {
                try {
                    URLEncoder.encode(it, "utf-8")
                } catch (e: UnsupportedEncodingException) {
                    BuzzLog.e(TAG, "Failed to encode url $it", e)
                    defaultValue
                }
            } ?: defaultValue
        }

        fun biSessionProvider(biSessionProvider: BiSessionProvider?): Builder {
            this.biSessionProvider = biSessionProvider
            return this
        }

        fun build(): String {
            // A missing provider, or a null or empty session id, returns the URL untouched.
            return if (biSessionProvider?.biSessionId.isNullOrEmpty()) {
                url
            } else {
                // Every occurrence of the token is replaced, matching case-insensitively. If URL
                // encoding fails, the token is put back, leaving the URL as it was.
                url.replace(KEY_SESSION_ID, encodeUrl(biSessionProvider?.biSessionId, KEY_SESSION_ID), ignoreCase = true)
            }
        }
    }

    companion object {
        const val TAG = "ImpressionUrlBuilder"
        const val KEY_SESSION_ID = "__session_id__"
    }
}

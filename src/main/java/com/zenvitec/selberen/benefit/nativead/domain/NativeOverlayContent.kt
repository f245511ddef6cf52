/*
 * Models the description, image URL, deeplink and content type shown in the native overlay, built
 * either from a priority content response or from a fixed local default. Both paths fall back to
 * the same benefithub deeplink under the SDK prefix.
 */
package com.zenvitec.selberen.benefit.nativead.domain

import android.net.Uri
import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentResponse
import com.zenvitec.selberen.benefit.util.ZenvitecSdkDeeplink

/**
 * Data model class to hold the content info of NativeOverlay
 */
data class NativeOverlayContent(
    val description: String,
    val imageUrl: String,
    val deeplink: Uri,
    val contentType: String,
) {
    companion object {
        /**
         * Used when no response content is available; its image URL is empty and its content type
         * marks it as the local default.
         */
        val localDefault: NativeOverlayContent by lazy {
            NativeOverlayContent(
                DESCRIPTION_LOCAL_DEFAULT,
                "",
                defaultDeeplinkUri,
                CONTENT_TYPE_LOCAL_DEFAULT
            )
        }

        private const val DESCRIPTION_LOCAL_DEFAULT = "\uB193\uCE60 \uBED4\uD55C \uC801\uB9BD \uAE30\uD68C\n\uBC14\uB85C \uD655\uC778!"
        private const val CONTENT_TYPE_LOCAL_DEFAULT = "local_default"

        internal val defaultDeeplinkUri: Uri by lazy {
            Uri.parse("${ZenvitecSdkDeeplink.prefix}/benefithub")
        }

        fun fromPriorityContentResponse(response: PriorityContentResponse): NativeOverlayContent {
            // Relative deeplinks get the SDK prefix so every result shares it; for a prefix P,
            // "offer" becomes "P/offer", while "P/offer" is kept as is.
            val deeplinkStr = if (response.deeplink.startsWith(ZenvitecSdkDeeplink.prefix)) {
                response.deeplink
            } else {
                "${ZenvitecSdkDeeplink.prefix}/${response.deeplink}"
            }
            // A parse exception falls back to the benefithub deeplink instead of propagating.
            val deeplink = try {
                Uri.parse(deeplinkStr)
            } catch (e: Exception) {
                defaultDeeplinkUri
            }
            return NativeOverlayContent(
                response.description,
                response.imageUrl,
                deeplink,
                response.contentType
            )
        }
    }
}

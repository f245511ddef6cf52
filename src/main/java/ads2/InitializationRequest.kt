/*
 * Describes the SDK initialization call. rawRequestProperties chains the advertising-id lookup
 * into CallbackHandler kind 16 on the background executor. signalsBundle wraps a builder of
 * device, location, mediation, SDK and app fields as JSON. Both are lazy, so each is made once per
 * instance and later reads reuse it.
 */
package ads2

import app.bridge3.CallbackHandler
import app.common.LazyRequestBase
import concurrency.TaskExecutors
import codec.AdCodec
import org.json.JSONObject
import signals.AdEvent
import app.schema.ResponseSchema

data class InitializationRequest(
    val sdkProperties: AdConfig,
    val cancellationToken: ResponseSchema?,
) : LazyRequestBase(),
    AdCodec {

    /** The POST of {base}/is/v1 that CallbackHandler's init kind builds once the advertising id is looked up. */
    override val rawRequestProperties: AdEvent by lazy { advertisingProperties().continueWith(CallbackHandler(this, 16), TaskExecutors.backgroundExecutor) }

    /**
     * The AdEvent is already complete, but the JSON text is rebuilt from sdkProperties each time
     * toJsonSignalsString runs.
     */
    val signalsBundle: AdEvent by lazy {

        AdEvent.complete(
            object : SignalsBundle {
                override fun toJsonSignalsString(): String {
                    val infoSignals = JSONObject()

                    // putOrUnknown keeps every key present: a null value, such as a missing
                    // location under "ll" or a null token under "rt", is written as "UNKNOWN".
                    infoSignals.putOrUnknown(
                        "di",
                        sdkProperties.deviceInfo.deviceIdentifiers.deviceId(getAndroidId()),
                    )

                    infoSignals.putOrUnknown("ll", sdkProperties.locationConfig.location?.toSignalsString())

                    infoSignals.putOrUnknown("rt", cancellationToken?.schema)

                    infoSignals.putOrUnknown("cpn", sdkProperties.clientMediationName)

                    infoSignals.putOrUnknown("cpv", sdkProperties.clientMediationVersion)

                    infoSignals.putOrUnknown("sdk", sdkProperties.sdkConfig.sdkVersion.versionName)

                    infoSignals.putOrUnknown("sdkn", sdkProperties.appConfig.sdkName)

                    infoSignals.putOrUnknown("app", sdkProperties.appConfig.appBundle)

                    infoSignals.putOrUnknown("maj", sdkProperties.appConfig.majVersion)

                    infoSignals.putOrUnknown("mnr", sdkProperties.appConfig.minVersion)

                    infoSignals.putOrUnknown("chl", sdkProperties.appConfig.channelName)

                    return infoSignals.toString()
                }
            },
        )
    }

    override fun toString(): String {
        return "InitializationRequest(sdkProperties=$sdkProperties, cancellationToken=$cancellationToken)"
    }

    companion object {
        /** Puts [value] under [key]; a value JSON can't hold (NaN, infinite) is left out. */
        @JvmStatic
        fun putSafely(json: JSONObject, key: String, value: Any?) {
            // runCatching drops any exception thrown by put, so the caller is not told the key was
            // skipped.
            runCatching { json.put(key, value) }
        }

        /**
         * Strings are stored as they are and other values through toString, so 3 becomes "3" and a
         * Double NaN becomes the text "NaN", which JSONObject accepts.
         */
        fun JSONObject.putOrUnknown(key: String, value: Any?) {
            value?.let {
                when (it) {
                    is String -> put(key, it)
                    else -> put(key, value.toString())
                }
            } ?: put(key, "UNKNOWN")
        }
    }
}

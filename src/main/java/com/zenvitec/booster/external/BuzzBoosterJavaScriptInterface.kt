/*
 * Receives JSON text posted from a page's JavaScript and dispatches on its "method" field to SDK
 * calls: setting the user, opening screens with the stored activity, or sending an event with its
 * values. Malformed JSON, missing keys, wrong types, unknown methods and exceptions from the SDK
 * calls are logged, and the message is dropped without anything returning to the page. The
 * companion's handle evaluates a script that defines a page-side object whose postMessage forwards
 * to window.BuzzBooster, the name held in NAME.
 */
package com.zenvitec.booster.external

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import com.zenvitec.booster.internal.library.logger.BuzzLog
import org.json.JSONException
import org.json.JSONObject

class BuzzBoosterJavaScriptInterface(private val activity: Activity) {
    private val eventValueMapper = EventValueMapper()

    @JavascriptInterface
    @Throws(JSONException::class)
    fun postMessage(message: String) {
        // Text that is not a JSON object is logged and ignored.
        val messageJson = try {
            JSONObject(message)
        } catch (e: JSONException) {
            BuzzLog.e("BuzzBooster", "Error occurred while handling javascript message", e)
            return
        }

        if (messageJson.keys() == JSONObject.NULL && !messageJson.has("method")) {
            BuzzLog.e("BuzzBooster", "JsonObject is null or does not have 'method' key")
            return
        }
        // A sample message is
        // {"method":"sendEvent","parameters":{"event_name":"x","event_values":{}}}; getString and
        // getJSONObject throw on any missing or mistyped key, and that exception is caught below.
        try {
            val method = messageJson.getString("method")

            when (method) {
                METHOD_SET_USER -> {
                    val parameters = messageJson.getJSONObject("parameters")
                    val userId = parameters.getString("user_id")
                    val propertiesJsonObject = parameters.getJSONObject("properties")
                    // The mapper turns the properties object into a string-to-string map for the
                    // user.
                    val properties: Map<String, String> = eventValueMapper.eventValuesFrom(propertiesJsonObject)
                    // The second user field is passed as null here.
                    BuzzBooster.setUser(BuzzBoosterUser(userId, null, properties))
                }
                METHOD_SHOW_HOME -> {
                    // Screen-opening methods ignore any parameters and use the activity given at
                    // construction.
                    BuzzBooster.getInstance().showHome(activity)
                }
                METHOD_SHOW_NAVER_PAY_EXCHANGE -> {
                    BuzzBooster.getInstance().showNaverPayExchange(activity)
                }
                METHOD_SHOW_IN_APP_MESSAGE -> {
                    BuzzBooster.getInstance().showInAppMessage(activity)
                }
                METHOD_SEND_EVENT -> {
                    val parameters = messageJson.getJSONObject("parameters")
                    val eventName = parameters.getString("event_name")
                    val eventValuesJsonObject = parameters.getJSONObject("event_values")
                    // Event values are passed on as the raw JSON object.
                    BuzzBooster.getInstance().sendEvent(eventName, eventValuesJsonObject)
                }
                else -> {
                    BuzzLog.e("BuzzBooster", "Unknown method: $method")
                }
            }
        } catch (e: Exception) {
            BuzzLog.e("BuzzBooster", "Error occurred while handling javascript message", e)
        }
    }

    companion object {
        /**
         * The name the page uses on window; the script in handle depends on it matching.
         */
        const val NAME = "BuzzBooster"

        private const val METHOD_SET_USER = "setUser"

        private const val METHOD_SHOW_HOME = "showHome"
        private const val METHOD_SHOW_NAVER_PAY_EXCHANGE = "showNaverPayExchange"
        private const val METHOD_SHOW_IN_APP_MESSAGE = "showInAppMessage"

        private const val METHOD_SEND_EVENT = "sendEvent"

        fun handle(webView: WebView) {
            // The null callback discards the script's result.
            webView.evaluateJavascript(
                """const BuzzBoosterJavaScriptInterface = {postMessage: function(message) { window.BuzzBooster.postMessage(message) }};""",
                null
            )
        }
    }
}

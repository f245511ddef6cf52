package tracking

import java.net.URLEncoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import vast.VastMacros
import java.io.IOException

/**
 * Fires VAST tracking URL templates (impression, progress, click, error) as GETs, each [MACRO] of
 * VastMacros.MACRO_NAMES replaced by its value from [macros] (URL-encoded); a macro without a
 * value stays as written. Answers are not read.
 */
object EndpointConfig {
    private val client = OkHttpClient()

    fun send(urlTemplates: Iterable<*>?, macros: Map<*, *>?) {
        urlTemplates?.forEach { template ->
            val url = expand(template?.toString() ?: return@forEach, macros.orEmpty())
            runCatching { Request.Builder().url(url).get().build() }.getOrNull()?.let { request ->
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) = Unit

                    override fun onResponse(call: Call, response: Response) = response.close()
                })
            }
        }
    }

    fun expand(template: String, macros: Map<*, *>): String {
        var url = template
        for (name in VastMacros.MACRO_NAMES) {
            val value = macros[name]?.toString() ?: continue
            url = url.replace("[$name]", URLEncoder.encode(value, "UTF-8"))
        }
        return url
    }
}

/** Fires these tracking URL templates with [macros]. */
fun Iterable<*>.sendTrackings(macros: Map<String, String>) = EndpointConfig.send(this, macros)

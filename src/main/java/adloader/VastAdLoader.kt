/*
 * Builds a GET request to the VAST server from the CoviConfig fields plus every key of an adtag
 * JSON object, sends it with OkHttp without blocking, and maps the JSON body onto a VastAd with
 * Gson. A successful answer reaches the listener on the main thread through a LoadResultRunnable.
 * HTTP errors and network failures reach it through fail as a VastAdError with code "E900". The
 * companion holds the shared main-thread Handler and the server URLs, and handleResponse is how
 * VastConfigCallback starts the request once the config answer arrives.
 */
package adloader

import android.os.Handler
import android.os.Looper
import app.vast.VastAd
import app.vast.VastAdError
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import vast2.CoviConfig
import vast2.LoadListener
import vast2.LoadResultRunnable

/**
 * Loads one Covi VAST ad (JSON) for [settings] from the VAST server and reports it on the main
 * thread through a [LoadListener]. The VAST JSON fills an [app.vast.VastAd].
 */
class VastAdLoader(val settings: CoviConfig, private val client: OkHttpClient) {

    fun requestVast(adtag: JSONObject, listener: LoadListener) {
        // A settings.type of "dev" picks devVastUrl; any other value picks vastUrl.
        val url = (if (settings.type == "dev") devVastUrl else vastUrl).toHttpUrl().newBuilder()
            .addQueryParameter("pcode", settings.pcode)
            .addQueryParameter("category", settings.category)
            .addQueryParameter("os", settings.os)
            .addQueryParameter("version", settings.version.toString())
            .addQueryParameter("age", settings.age.toString())
            .addQueryParameter("gender", settings.gender)
            .addQueryParameter("adid", settings.adid)
            .addQueryParameter("playtype", settings.playtype)
            .addQueryParameter("dty", settings.dty.toString())
        // The config's values go along as they are.
        adtag.keys().forEach { url.addQueryParameter(it, adtag.optString(it)) }
        // OkHttp runs these callbacks on its own thread, so results are posted through
        // mainHandler.
        client.newCall(Request.Builder().url(url.build()).build()).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early return below.
                response.use {
                    if (!response.isSuccessful) {
                        fail(listener, "E900", "HTTP ${response.code}")
                        return
                    }
                    val vastAd = Gson().fromJson(response.body!!.string(), VastAd::class.java)
                    mainHandler.post(LoadResultRunnable(vastAd, listener))
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                fail(listener, "E900", e.toString())
            }
        })
    }

    /**
     * Posting here means failure reports, like success reports, always reach the listener on the
     * main thread.
     */
    fun fail(listener: LoadListener, code: String, message: String) {
        mainHandler.post { listener.onLoadFailure(VastAdError(code, message)) }
    }

    companion object {
        /**
         * One Handler on the main looper is shared by every loader.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /** The Covi config servers (settings: the start command and tests point them at the stand-in). */
        @JvmStatic var configUrl = "https://vast-cfg.dorlaro.co.kr/vast/config.covi"
        @JvmStatic var devConfigUrl = "https://covi-plat-vast.beta.dorlaro.co.kr/vast-cfg/config.covi"

        /** The VAST servers (settings, as above). */
        @JvmStatic var vastUrl = "https://vast.adserver.example/vast/vast"
        @JvmStatic var devVastUrl = "https://vast-dev.adserver.example/vast/vast"

        /**
         * The config JSON becomes the adtag, so each of its keys is added as a query parameter.
         */
        @JvmStatic
        fun handleResponse(loader: VastAdLoader, listener: LoadListener, adtag: JSONObject) {
            loader.requestVast(adtag, listener)
        }
    }
}

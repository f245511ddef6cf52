// Stand-in for the adcash ad network's interstitial loader (the adcash SDK is not in this tree).
// It asks the stand-in server for the placement's ad (GET <serverUrl>/adcash/interstitial/<placement>,
// answered by a saved {image_url, landing_url}) and serves it as a house interstitial through the
// tree's InterstitialHouseLoader. Without a server or an answer the request fails.
package com.zenrovel.cashblock.unit.adcash.loader

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader.InterstitialHouseLoader
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader.InterstitialLoaderCallback
import com.zenrovel.cashblock.unit.adcash.AdError
import com.zenrovel.cashblock.unit.adcash.InterstitialAdType
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class InterstitialAdLoader(
    private val activity: Activity,
    private val placementId: String,
    private val listener: InterstitialListener,
) {
    interface InterstitialListener {
        fun onClicked()
        fun onClosed(completed: Boolean)
        fun onFailed(error: AdError)
        fun onLoaded(executor: InterstitialExecutor, adType: InterstitialAdType)
        fun onOpened()
    }

    class InterstitialExecutor internal constructor(private val houseLoader: InterstitialHouseLoader) {
        fun show() {
            houseLoader.show {}
        }
    }

    private val main = Handler(Looper.getMainLooper())
    private var houseLoader: InterstitialHouseLoader? = null

    fun requestAd() {
        thread {
            val ad = try {
                val connection = URL("$serverUrl/adcash/interstitial/$placementId").openConnection() as HttpURLConnection
                if (connection.responseCode == 200) JSONObject(connection.inputStream.reader().readText()) else null
            } catch (e: Exception) {
                null
            }
            main.post {
                if (ad == null) listener.onFailed(AdError("no fill: $placementId")) else load(ad)
            }
        }
    }

    private fun load(ad: JSONObject) {
        val loader = InterstitialHouseLoader(activity, ad.getString("image_url"), ad.getString("landing_url"), null, object : InterstitialLoaderCallback {
            override fun onLoaded(interstitialUnit: InterstitialUnit, networkUnit: AdsviserNetworkUnit) {
                houseLoader?.let { listener.onLoaded(InterstitialExecutor(it), InterstitialAdType.INTERSTITIAL_HOUSE) }
            }

            override fun onFailed(error: AdsviserErrorUnit) = listener.onFailed(AdError(error.error))

            override fun onOpened() = listener.onOpened()

            override fun onClicked() = listener.onClicked()

            override fun onClosed(completed: Boolean) = listener.onClosed(completed)
        })
        houseLoader = loader
        loader.requestLoad()
    }

    fun onResume() {
        houseLoader?.onResume()
    }

    fun onPause() {
        houseLoader?.onPause()
    }

    fun onDestroy() {
        houseLoader?.onDestroy()
    }

    companion object {
        /** The ad network's server; the start command and the tests point it at the stand-in. */
        @JvmStatic
        var serverUrl = ""
    }
}

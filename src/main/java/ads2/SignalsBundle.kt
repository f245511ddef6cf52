package ads2

import ad.view.AdRequestConfig2
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import app.schema.ResponseSchema
import appcontext.AppContextHolder
import deferred.Deferred
import deferred.DeferredListener
import org.json.JSONObject
import java.util.concurrent.Executor

/** What a request sends as its signals: the JSON text of the values it collected. */
interface SignalsBundle {
    fun toJsonSignalsString(): String
}

/**
 * Once the collected signals (a Bundle) have settled, [next] makes the deferred this one settles
 * like; signals that failed count as none, as the ad call's query does (CallbackHandler kind 15).
 */
fun Deferred.thenSignalsBundle(next: (Bundle) -> Deferred): Deferred {
    val result = Deferred()
    val direct = Executor { it.run() }
    addListener(object : DeferredListener {
        override fun onSettled(previous: Deferred) {
            val signals = (if (previous.isSuccessful()) previous.value() as Bundle? else null) ?: Bundle()
            next(signals).addListener(object : DeferredListener {
                override fun onSettled(previous: Deferred) {
                    previous.exception?.let { result.fail(it) } ?: result.complete(previous.value())
                }
            }, direct)
        }
    }, direct)
    return result
}

/** The ad call's values taken from the ad param and the signals, under the query names of the ad call. */
fun AdRequestConfig2.toAdCallQueryParams(signals: Bundle): AdCallQueryParams = AdCallQueryParams(
    linkedMapOf(
        "u" to adUnitId,
        "p" to customParameters.entries.joinToString(",") { "${it.key}:${it.value}" },
        "hb" to headerBidding.entries.joinToString(",") { "${it.key}:${it.value}" },
        "fb" to signals.getString("FAN"),
        "ba" to blockedAdvertisers.joinToString("|"),
        "bx" to blockedExtensions.joinToString("|"),
    ),
)

class AdCallQueryParams(val values: Map<String, String?>) {
    /** The values as JSON text, with the request token's schema under "rt"; a missing value is "UNKNOWN". */
    fun getJsonSignalsString(cancellationToken: ResponseSchema?): String {
        val json = JSONObject()
        values.forEach { (key, value) -> json.put(key, value ?: "UNKNOWN") }
        json.put("rt", cancellationToken?.schema ?: "UNKNOWN")
        return json.toString()
    }
}

/** The device's Android id, or null when it can't be read. */
fun getAndroidId(): String? = runCatching {
    Settings.Secure.getString(AppContextHolder.get().contentResolver, Settings.Secure.ANDROID_ID)
}.getOrNull()

/** A location as a signal: "latitude,longitude". */
fun Location.toSignalsString(): String = "$latitude,$longitude"

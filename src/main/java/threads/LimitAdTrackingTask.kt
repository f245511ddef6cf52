package threads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.flutter.plugin.common.MethodChannel

/**
 * Asks Play services whether the user limited ad tracking (a blocking call, so off the main thread)
 * and answers the channel call on the main thread with "true" or "false".
 */
class LimitAdTrackingTask(private val activity: Activity, private val result: MethodChannel.Result) : Thread() {
    override fun run() {
        val answer = try {
            AdvertisingIdClient.getAdvertisingIdInfo(activity.applicationContext).isLimitAdTrackingEnabled.toString()
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).post { result.error("UNAVAILABLE", e.toString(), null) }
            return
        }
        Handler(Looper.getMainLooper()).post { result.success(answer) }
    }
}

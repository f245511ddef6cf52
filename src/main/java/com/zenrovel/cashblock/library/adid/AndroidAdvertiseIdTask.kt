/*
 * Fetches the Play services advertising id and passes the caller the limit-ad-tracking flag and an
 * id. doInBackground does the blocking fetch. onPostExecute logs the outcome and then invokes the
 * callback. The companion lets other code check whether an id is usable.
 */
package com.zenrovel.cashblock.library.adid

import android.content.Context
import androidx.annotation.Keep
import com.zenrovel.cashblock.domain.support.task.CoroutineTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient as AdvertiseIdFetcher
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info as AdvertiseIdInfo

internal class AndroidAdvertiseIdTask(
    private val context: Context,
    private val callback: ((Boolean, String) -> Unit)
) : CoroutineTask<Void?, AdvertiseIdInfo>() {

    private val sourceName = "AndroidAdvertiseIdTask"

    override fun doInBackground(vararg params: Void?): AdvertiseIdInfo {
        return AdvertiseIdFetcher.getAdvertisingIdInfo(this.context)
    }

    override fun onPostExecute(result: AdvertiseIdInfo) {
        val limitAdTracking = result.isLimitAdTrackingEnabled
        // When tracking is limited, the id is dropped even if one was returned, and a null id also
        // maps to EmptyValue.
        val adid = if (limitAdTracking) EmptyValue else result.advertisingId ?: EmptyValue

        AdidSettings.pixel.info(source = sourceName) {
            "onPostExecute -> { adid: $adid, isLimitAdTrackingEnabled: $limitAdTracking }"
        }
        this.callback.invoke(limitAdTracking, adid)
    }

    @Keep
    companion object {
        const val EmptyValue = "00000000-0000-0000-0000-000000000000"
        /**
         * Returns false for an empty string, "0" or EmptyValue, and true for any other string.
         */
        fun isValid(adid: String): Boolean {
            return adid.isNotEmpty() && adid != "0" && adid != EmptyValue
        }
    }

}

/** Play services' advertising id, as this task reads it. */
private val AdvertiseIdInfo.advertisingId: String? get() = id

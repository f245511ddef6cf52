/*
 * Maps telephony display info changes to a cellular type for DeviceProperties: the NR NSA, NR NSA
 * mmWave and NR advanced override types give NETWORK_TYPE_5G_NSA, and every other override type,
 * including none, gives NETWORK_TYPE_4G.
 */
package app.ads.support2

import android.telephony.TelephonyCallback
import android.telephony.TelephonyCallback.DisplayInfoListener
import android.telephony.TelephonyDisplayInfo
import network.NetworkType

class NetworkTypeListener : TelephonyCallback(), DisplayInfoListener {
    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        val overrideType = telephonyDisplayInfo.overrideNetworkType
        val cellularType =
            if (((overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA) || (overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE)
                        || (overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED))
            ) NetworkType.NETWORK_TYPE_5G_NSA else NetworkType.NETWORK_TYPE_4G

        // Reported on every callback, even when the type has not changed.
        DeviceProperties.notifyNetworkType(cellularType)
    }
}

/*
 * Holds one snapshot of device attributes: the locale, screen, network, location and root values
 * come from the constructor, and the manufacturer, model, OS version and emulator flag are read
 * from android.os.Build when the instance is built. equals and hashCode cover both groups in the
 * same order, so two snapshots match only when every stored value matches. The companion's
 * cellularNetworkType lives outside any instance: notifyNetworkType overwrites it, and it is not
 * part of equals, hashCode or toString.
 */
package app.ads.support2

import android.location.Location
import android.os.Build
import java.util.Locale
import network.NetworkType

class DeviceProperties(
    val locale: Locale? = null,
    val language: String? = null,
    val country: String? = null,
    val displayMetricsDensity: Float? = null,
    val screenWidth: Int? = null,
    val screenHeight: Int? = null,
    val networkType: NetworkType = NetworkType.NETWORK_TYPE_UNKNOWN,
    val networkCarrierName: String? = null,
    val location: Location? = null,
    val isDeviceRooted: Boolean = false,
) {
    /**
     * Each instance reads these Build fields once at construction, so two snapshots taken on the
     * same device agree here and differ only in the constructor values.
     */
    val manufacturer: String? = Build.MANUFACTURER
    val deviceModel: String? = Build.MODEL
    val osVersion: String? = Build.VERSION.RELEASE
    /**
     * Because && binds tighter than ||, BRAND and DEVICE must both start with "generic" for the
     * first clause, while any later clause alone is enough; for example, Build.HARDWARE "ranchu"
     * gives true. If any check throws, for example on a null Build string, runCatching turns that
     * into false.
     */
    val isEmulator: Boolean = runCatching {
        Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") || Build.FINGERPRINT.startsWith(
            "generic"
        ) || Build.FINGERPRINT.startsWith("unknown") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains(
            "ranchu"
        ) || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains(
            "Android SDK built for x86"
        ) || Build.MANUFACTURER.contains("Genymotion") || Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains(
            "google_sdk"
        ) || Build.PRODUCT.contains("sdk_x86") || Build.PRODUCT.contains("vbox86p") || Build.PRODUCT.contains(
            "emulator"
        ) || Build.PRODUCT.contains("simulator")
    }.getOrDefault(false)

    /**
     * Compares the constructor values and the derived Build fields one by one and stops at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceProperties) return false
        if (locale != other.locale) return false
        if (language != other.language) return false
        if (country != other.country) return false
        if (displayMetricsDensity != other.displayMetricsDensity) return false
        if (screenWidth != other.screenWidth) return false
        if (screenHeight != other.screenHeight) return false
        if (networkType != other.networkType) return false
        if (networkCarrierName != other.networkCarrierName) return false
        if (manufacturer != other.manufacturer) return false
        if (deviceModel != other.deviceModel) return false
        if (osVersion != other.osVersion) return false
        if (location != other.location) return false
        if (isEmulator != other.isEmulator) return false
        return isDeviceRooted == other.isDeviceRooted
    }

    /**
     * Nulls count as 0 and booleans as 1 or 0, each folded in with a factor of 31. Two snapshots
     * that differ only in isDeviceRooted, the last field, get hashes that differ by exactly 1.
     */
    override fun hashCode(): Int {
        var result = locale?.hashCode() ?: 0
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (displayMetricsDensity?.hashCode() ?: 0)
        result = 31 * result + (screenWidth?.hashCode() ?: 0)
        result = 31 * result + (screenHeight?.hashCode() ?: 0)
        result = 31 * result + networkType.hashCode()
        result = 31 * result + (networkCarrierName?.hashCode() ?: 0)
        result = 31 * result + (manufacturer?.hashCode() ?: 0)
        result = 31 * result + (deviceModel?.hashCode() ?: 0)
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (if (isEmulator) 1 else 0)
        result = 31 * result + (if (isDeviceRooted) 1 else 0)
        return result
    }

    override fun toString(): String =
        "DevicePropertiesImpl(locale=$locale, language=$language, country=$country, " +
            "displayMetricsDensity=$displayMetricsDensity, screenWidth=$screenWidth, screenHeight=$screenHeight, " +
            "networkType=$networkType, networkCarrierName=$networkCarrierName, manufacturer=$manufacturer, " +
            "deviceModel=$deviceModel, osVersion=$osVersion, location=$location, isEmulator=$isEmulator, " +
            "isDeviceRooted=$isDeviceRooted)"

    companion object {
        /** The cellular network type NetworkTypeListener last reported (5G NSA or 4G); null before. */
        @Volatile
        @JvmStatic
        var cellularNetworkType: NetworkType? = null

        @JvmStatic
        fun notifyNetworkType(type: NetworkType) {
            cellularNetworkType = type
        }
    }
}

package ads2

import advertising.AdvertisingProperties
import android.location.Location
import com.google.android.gms.internal.measurement.e2_2
import props.PropertyStore

/** The device's part of the SDK properties (AdConfig.deviceInfo). */
class DeviceInfo {
    val deviceIdentifiers = DeviceIdentifiers()
}

class DeviceIdentifiers {
    /** The advertising id when one was looked up and tracking isn't limited, else [androidId]. */
    fun deviceId(androidId: String?): String? =
        AdvertisingProperties.cached?.takeIf { !it.limitAdTracking }?.advertisingId?.takeIf { it.isNotBlank() } ?: androidId
}

/** Where the device is, when the device properties know it (AdConfig.locationConfig). */
class LocationConfig {
    val location: Location?
        get() = e2_2.l().location
}

/** The SDK's own version (AdConfig.sdkConfig), the one SdkInfo gives. */
class SdkConfig {
    val sdkVersion = SdkVersion(SdkInfo.current().version)
}

class SdkVersion(val versionName: String)

/** The SDK name and the app's bundle, version parts and channel that the init signals carry (AdConfig.appConfig). */
class AppConfig {
    val sdkName: String
        get() = SdkInfo.current().name
    val appBundle: String
        get() = PropertyStore.app.packageName
    val majVersion: String?
        get() = PropertyStore.app.version?.split('.')?.getOrNull(0)
    val minVersion: String?
        get() = PropertyStore.app.version?.split('.')?.getOrNull(1)

    /** The app's distribution channel; nothing sets one. */
    var channelName: String? = null
}

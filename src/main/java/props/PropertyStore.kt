package props

import android.content.Context
import android.content.pm.PackageManager
import appcontext.AppContextHolder

/** The advertising properties under the name the request builders cast them to. */
typealias AdvertisingInfo = advertising.AdvertisingProperties

/** The app's name, version and package that the ad requests carry, and the package that installed it (null when unknown). */
class AppProperties(val name: String?, val version: String?, val packageName: String, val installerPackageName: String? = null) {
    companion object {
        @JvmStatic
        fun of(context: Context): AppProperties {
            val info = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
            val label = runCatching {
                context.packageManager.getApplicationLabel(
                    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA),
                ).toString()
            }.getOrNull()
            @Suppress("DEPRECATION")
            val installer = runCatching { context.packageManager.getInstallerPackageName(context.packageName) }.getOrNull()
            return AppProperties(label, info?.versionName, context.packageName, installer)
        }
    }
}

/** Properties the request builders read, taken from the application context. */
object PropertyStore {
    @JvmStatic
    val app: AppProperties
        get() = AppProperties.of(AppContextHolder.get())
}

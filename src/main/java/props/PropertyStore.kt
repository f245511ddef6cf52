package props

import android.content.Context
import android.content.pm.PackageManager
import appcontext.AppContextHolder

/** The advertising properties under the name the request builders cast them to. */
typealias AdvertisingInfo = advertising.AdvertisingProperties

/** The app's name, version and package that the ad requests carry, and the package that installed it (null when unknown). */
class AppProperties(val name: String?, val version: String?, val packageName: String) {
    /** Looked up only when read (the error report), not for every ad request. */
    @Suppress("DEPRECATION")
    val installerPackageName: String? by lazy {
        runCatching { AppContextHolder.get().packageManager.getInstallerPackageName(packageName) }.getOrNull()
    }

    companion object {
        @JvmStatic
        fun of(context: Context): AppProperties {
            val info = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
            val label = runCatching {
                context.packageManager.getApplicationLabel(
                    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA),
                ).toString()
            }.getOrNull()
            return AppProperties(label, info?.versionName, context.packageName)
        }
    }
}

/** Properties the request builders read, taken from the application context. */
object PropertyStore {
    @JvmStatic
    val app: AppProperties
        get() = AppProperties.of(AppContextHolder.get())
}

/*
 * Groups stateless Context helpers for package lookups, intent resolution, URL launching and
 * density conversion in one object that also serves as the ClickHandler; package lookups use the
 * flag-object overloads on API 33 and up.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.util.TypedValue
import io.sentry.config.a_2
import java.util.Locale

internal object ContextUtils : ClickHandler {

  fun Context.getPrimaryLocale(): Locale? {
    return resources?.configuration?.locales?.get(0)
  }

  /**
   * Any package-manager failure, such as an unknown package name, yields null rather than
   * throwing.
   */
  fun Context.getPackageInfo(flags: Int = 0, packageName: String = this.packageName): PackageInfo? {
    val packageManager = packageManager
    val packageInfo = kotlin.runCatching {
      if (SDK_INT >= TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
      } else {
        packageManager.getPackageInfo(packageName, flags)
      }
    }.getOrNull()
    return packageInfo
  }

  /**
   * Unlike getPackageInfo, lookup failures here propagate to the caller.
   */
  fun Context.getAppInfo(flags: Int = PackageManager.GET_META_DATA): ApplicationInfo {
    val packageManager = packageManager
    val packageName = packageName
    val appInfo = if (SDK_INT >= TIRAMISU) {
      packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else {
      packageManager.getApplicationInfo(packageName, flags)
    }
    return appInfo
  }

  /**
   * Gives false both when no activity matches and when the query itself throws.
   */
  fun Context.canResolveIntent(intent: Intent) = kotlin.runCatching {
    packageManager.queryIntentActivities(intent, 0)
  }.getOrDefault(emptyList()).isNotEmpty()


  /**
   * Returns true at the first URL whose activity starts; a failing URL's message goes to a_2.h0
   * and the next is tried, so no URLs or all failures give false.
   */
  override fun Context.openUrls(vararg urls: String): Boolean {
    urls.forEach { url ->
      try {
        // Launch the url with a VIEW intent; the first one that starts wins.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
          putExtra("serviceCode", "nas")
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        return true
      } catch (e: Exception) {
        a_2.h0("e", e.message)
      }
    }

    return false
  }

  fun Context.dipToPx(dip: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics)
  }

  @JvmStatic
  fun dipToPx(context: Context, dip: Int): Float = context.dipToPx(dip.toFloat())

  fun Context.pxToDp(px: Float): Int {
    val density = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to nearest: 3px at density 2 gives 1.5 + 0.5 = 2dp.
    return (px / density + 0.5f).toInt()
  }

}

package delegate

import android.app.LocaleManager
import android.content.Context
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.ArraySet
import androidx.core.os.LocaleListCompat
import java.lang.ref.WeakReference

/**
 * appcompat's app-locale calls on the framework LocaleManager (API 33) and the delegate state that
 * app.init.AppInitTask's locale sync reads. The served appcompat (1.3.1) keeps its live delegates and
 * their contexts private (read here under their names) and has no app-locale request or sync flag:
 * those two are held here.
 */
object LocaleServices {
    /** The locales the app asked appcompat for; this appcompat takes no such request, so none. */
    @JvmField var requestedLocales: LocaleListCompat? = null

    /** Set once the stored locales were checked against the framework's. */
    @JvmField var localesSynced = false

    @JvmStatic fun getApplicationLocales(localeManager: Any): LocaleList = (localeManager as LocaleManager).applicationLocales

    @JvmStatic fun setApplicationLocales(localeManager: Any, locales: LocaleList) { (localeManager as LocaleManager).applicationLocales = locales }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun activeDelegates(): ArraySet<WeakReference<AppCompatDelegate>> = AppCompatDelegate::class.java
        .getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as ArraySet<WeakReference<AppCompatDelegate>>

    @JvmStatic fun context(delegate: AppCompatDelegate): Context? = Class.forName("androidx.appcompat.app.AppCompatDelegateImpl")
        .getDeclaredField("mContext").apply { isAccessible = true }.get(delegate) as Context?
}

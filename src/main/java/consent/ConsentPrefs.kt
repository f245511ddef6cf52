package consent

import android.content.SharedPreferences
import android.preference.PreferenceManager
import appcontext.AppContextHolder

/** The default shared preferences, where consent tools keep the IAB TCF and US privacy strings. */
object ConsentPrefs {
    @JvmStatic
    val preferences: SharedPreferences?
        get() = @Suppress("DEPRECATION") runCatching { PreferenceManager.getDefaultSharedPreferences(AppContextHolder.get()) }.getOrNull()
}

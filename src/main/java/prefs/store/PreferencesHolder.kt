/*
 * Holds the default SharedPreferences of the given MainActivity's application context, plus a
 * nullable shared instance slot and one DefaultLogger created with the companion.
 */
package prefs.store

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.quavibex.secondhandstore.MainActivity
import app.http.AccessTokenLogger as DefaultLogger

class PreferencesHolder(
    mainActivity: MainActivity
) {
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(mainActivity.applicationContext)

    companion object {
        var instance:PreferencesHolder? = null
        val helper = DefaultLogger()
    }
}

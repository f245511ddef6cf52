package settings

import app.dispatch3.MediaUtils
import com.google.firebase.crashlytics.internal.settings.Settings
import org.json.JSONObject

/** Turns a settings JSON into Settings (Crashlytics' settings-JSON transform, as the hubs implement it). */
interface SettingsJsonParser {
    fun parseSettingsJson(currentTimeProvider: MediaUtils, json: JSONObject): Settings
}

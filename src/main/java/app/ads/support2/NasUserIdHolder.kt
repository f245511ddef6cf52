/*
 * Shared holder for the NAS user id setting and related state; the setting's default is a random
 * UUID, drawn once per process when this object is first loaded.
 */
package app.ads.support2

import android.content.SharedPreferences
import android.os.Bundle
import java.util.UUID

object NasUserIdHolder {
    val lock: Any = Any()
    var prefs: SharedPreferences? = null
    val extras: Bundle = Bundle()
    var initialized: Boolean = false

    var pendingExtras: Bundle? = Bundle()
    val userIdSettings = PreferenceSetting(
        "com.naver.ads.NAS_USER_ID",
        UUID.randomUUID().toString(), 2, 1, 0
    )
}

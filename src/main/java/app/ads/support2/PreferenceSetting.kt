package app.ads.support2

/**
 * A setting stored in NasUserIdHolder's preferences under [key], read as [defaultValue] while the
 * holder has no preferences or no value is stored. [options] are the setting's three flags as the
 * holder gives them (2, 1, 0 for the NAS user id); reading doesn't use them.
 */
class PreferenceSetting(val key: String, val defaultValue: String, vararg val options: Int) {
    fun get(): Any? = NasUserIdHolder.prefs?.getString(key, null) ?: defaultValue
}

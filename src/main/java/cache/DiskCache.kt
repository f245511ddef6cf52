package cache

import appcontext.AppContextHolder
import java.io.File
import org.json.JSONObject

/** The ad SDK's disk cache of answers (the init answer under "gfp_init_response"): one text file per key. */
object DiskCache {
    /** False when the value could not be written. */
    @JvmStatic
    fun save(key: String, value: String): Boolean = runCatching { file(key).writeText(value) }.isSuccess

    /** The saved text, null when there is none. */
    @JvmStatic
    fun getValue(key: String): String? = runCatching { file(key).takeIf { it.exists() }?.readText() }.getOrNull()

    /** The saved text as a JSON object, null when there is none or it does not parse. */
    @JvmStatic
    fun getStringValue(key: String): JSONObject? = getValue(key)?.let { runCatching { JSONObject(it) }.getOrNull() }

    private fun file(key: String) = File(File(AppContextHolder.get().filesDir, "gfp_cache").apply { mkdirs() }, key)
}

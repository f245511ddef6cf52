package startup

import adid.AdIdCache
import android.content.Context

/** Start-up work of the launcher activity, off the main thread; kind 4 fills the advertising id cache. */
class StartupThread(private val context: Context, private val kind: Int) : Thread() {
    override fun run() {
        when (kind) {
            4 -> AdIdCache.load(context)
        }
    }
}

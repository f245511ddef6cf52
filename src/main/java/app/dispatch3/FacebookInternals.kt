package app.dispatch3

import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch

// facebook-core 16.3.0 keeps the posted lambda that runs a batch's request and batch callbacks
// private; DispatchRunnable kind 28 copies it and calls it by its R8 name.
fun GraphRequest.Companion.b(callbacks: ArrayList<*>, batch: GraphRequestBatch) {
    GraphRequest.Companion::class.java.getDeclaredMethod("runCallbacks\$lambda-2", ArrayList::class.java, GraphRequestBatch::class.java)
        .apply { isAccessible = true }.invoke(null, callbacks, batch)
}

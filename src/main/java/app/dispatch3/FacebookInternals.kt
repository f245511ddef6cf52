package app.dispatch3

import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream

// facebook-core 16.3.0 keeps the posted lambda that runs a batch's request and batch callbacks
// private; DispatchRunnable kind 28 copies it and calls it by its R8 name.
fun GraphRequest.Companion.b(callbacks: ArrayList<*>, batch: GraphRequestBatch) {
    GraphRequest.Companion::class.java.getDeclaredMethod("runCallbacks\$lambda-2", ArrayList::class.java, GraphRequestBatch::class.java)
        .apply { isAccessible = true }.invoke(null, callbacks, batch)
}

// ProgressOutputStream has no companion to hang R8's static c on: the else-kind calls the private
// reportBatchProgress lambda (the batch's progress report) through this.
fun ProgressOutputStream.c(callback: GraphRequestBatch.Callback) {
    ProgressOutputStream::class.java.getDeclaredMethod("reportBatchProgress\$lambda-0", GraphRequestBatch.Callback::class.java, ProgressOutputStream::class.java)
        .apply { isAccessible = true }.invoke(null, callback, this)
}

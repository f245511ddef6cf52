// Stand-in for a piece of the webview_flutter Flutter plugin's generated channel code (served by no
// registry), under the name callback.MultiTaskDispatcher gives it.
package errors

import android.util.Log

object ErrorWrapper {
    /** The error reply of a host call: the error's text, its class name, and its cause and stack trace. */
    @JvmStatic
    fun wrap(error: Throwable): ArrayList<Any?> {
        val list = ArrayList<Any?>(3)
        list.add(error.toString())
        list.add(error.javaClass.simpleName)
        list.add("Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error))
        return list
    }
}

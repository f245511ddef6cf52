package tasks

import android.webkit.WebView
import omid.OmidScriptRunner

/**
 * A call posted to another thread. Kind 22: OmidScriptRunner's OM bridge script, evaluated in the
 * web view on the web view's own thread.
 */
class DispatchRunnable(
    val owner: Any?,
    val target: Any?,
    val argument: Any?,
    val kind: Int,
    val flag: Boolean,
) : Runnable {
    override fun run() {
        when (kind) {
            22 -> OmidScriptRunner.evaluateJavascript(target as WebView?, argument as String?)
        }
    }
}

// Stand-in for the webview_flutter Flutter plugin's reply type (served by no registry), under the name
// callback.MultiTaskDispatcher gives it.
package channel

/** Told the Dart side's answer to a web page's JavaScript prompt: its text, or null when cancelled. */
interface ReplyCallback {
    fun completePrompt(result: Any?)
}

// Stand-in for a host piece of the webview_flutter Flutter plugin (served by no registry), under the
// name callback.MultiTaskDispatcher gives it: only the members its handleMessage reads.
package callback

import android.webkit.WebChromeClient
import messenger.MessageChannel

/** A web client created for the Dart side, which hears of its events through [messageChannel]. */
class ClientProxy(@JvmField val messageChannel: MessageChannel?) : WebChromeClient()

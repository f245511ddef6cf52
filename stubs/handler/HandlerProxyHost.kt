// Stand-in for a host piece of the webview_flutter Flutter plugin (served by no registry), under the
// name callback.MultiTaskDispatcher gives it: only the members its handleMessage reads.
package handler

import android.os.Handler
import callback.InstanceManager
import registry.HandlerRegistrar

/** The host API that creates a web view's JavaScript channel (the other dispatchTypes). */
class HandlerProxyHost(
    @JvmField val instanceManager: InstanceManager,
    @JvmField val registrar: HandlerRegistrar?,
    @JvmField val listener: HandlerListener?,
    @JvmField val handler: Handler?,
)

// Stand-in for a host piece of the webview_flutter Flutter plugin (served by no registry), under the
// name callback.MultiTaskDispatcher gives it: only the members its handleMessage reads.
package callback

import api.ApiRegistrar
import messenger.MessageChannel

/** The host API that creates a web client for the Dart side (dispatchType 0). */
class ClientProxyHost(
    @JvmField val registrar: ApiRegistrar?,
    @JvmField val messageChannel: MessageChannel?,
    @JvmField val instanceManager: InstanceManager,
)

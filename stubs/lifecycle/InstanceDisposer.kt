// Stand-in for a host piece of the webview_flutter Flutter plugin (served by no registry), under the
// name callback.MultiTaskDispatcher gives it: only the members its handleMessage reads.
package lifecycle

import callback.InstanceManager

/** The host API through which the Dart side disposes of an object (dispatchType 3). */
class InstanceDisposer(@JvmField val instanceManager: InstanceManager)

// Stand-in for a host piece of the webview_flutter Flutter plugin (served by no registry), under the
// name callback.MultiTaskDispatcher gives it: only the members its handleMessage reads.
package callback

/** The plugin, which holds the [InstanceManager] that the Dart side can clear (dispatchType 2). */
class InstanceManagerHolder(@JvmField val instanceManager: InstanceManager)

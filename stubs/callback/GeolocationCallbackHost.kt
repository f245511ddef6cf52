// Stand-in for a host piece of the webview_flutter Flutter plugin (served by no registry), under the
// name callback.MultiTaskDispatcher gives it: only the members its handleMessage reads.
package callback

/** The host API that answers a web page's geolocation permission prompt (dispatchType 1). */
class GeolocationCallbackHost(@JvmField val instanceManager: InstanceManager)

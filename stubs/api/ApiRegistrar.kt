// Stand-in for a host piece of the webview_flutter Flutter plugin (served by no registry), under the
// name callback.MultiTaskDispatcher gives it: only the members its handleMessage reads.
package api

/** Makes the web clients of [callback.ClientProxyHost]; the hub makes them itself once it is there. */
class ApiRegistrar

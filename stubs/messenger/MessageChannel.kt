// Stand-in for a host piece of the webview_flutter Flutter plugin (served by no registry), under the
// name callback.MultiTaskDispatcher gives it: only the members its handleMessage reads.
package messenger

/** The Dart side's API for a web client's events, handed to each [callback.ClientProxy]. */
class MessageChannel

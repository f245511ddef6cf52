// Stand-in for the webview_flutter Flutter plugin (io.flutter.plugins.webviewflutter; not served by any
// registry): only the members the web view callbacks call.
package io.flutter.plugins.webviewflutter;

/** The plugin's pigeon-generated host API types. */
public final class GeneratedAndroidWebView {
    private GeneratedAndroidWebView() {}

    /** The answer to one Dart call, given once the host side has it. */
    public interface Result<T> {
        void success(T result);
    }
}

/*
 * Builds JavaScript calls to a page's omidBridge object and runs them in a WebView on that
 * WebView's looper thread. invokeOmidBridge formats the call text and evaluateJavascript runs it,
 * falling back to loading it as a javascript: URL when evaluation throws IllegalStateException.
 */
package omid;

import tasks.DispatchRunnable;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class OmidScriptRunner {
    public static final OmidScriptRunner INSTANCE;

    static {
        INSTANCE = new OmidScriptRunner();
    }

    /**
     * Does nothing for a null WebView or a null or empty script.
     */
    public static void evaluateJavascript(WebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                webView.evaluateJavascript(script, null);
            } catch (IllegalStateException unused) {
                webView.loadUrl("javascript: " + script);
            }
        }
    }

    public final void invokeOmidBridge(WebView webView, String methodName, Object... args) {
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            // The guard turns the whole call into a no-op on pages where omidBridge is undefined.
            sb.append("if(window.omidBridge!==undefined){omidBridge.");
            sb.append(methodName);
            sb.append("(");
            if (args.length > 0) {
                for (Object obj : args) {
                    // Null becomes an empty string literal, a String starting with { is inserted
                    // as-is, any other String is wrapped in double quotes, and other objects use
                    // toString; so ("setState", "foregrounded") yields
                    // if(window.omidBridge!==undefined){omidBridge.setState("foregrounded")}.
                    if (obj == null) {
                        sb.append("\"\"");
                    } else if (obj instanceof String) {
                        String text = obj.toString();
                        if (!text.startsWith("{")) {
                            sb.append('\"');
                            sb.append(text);
                            sb.append('\"');
                        } else {
                            sb.append(text);
                        }
                    } else {
                        sb.append(obj);
                    }
                    sb.append(",");
                }
                sb.setLength(sb.length() - 1); // Remove the last comma
            }
            sb.append(")}");
            String script = sb.toString();
            Handler handler = webView.getHandler();
            // Runs directly when the WebView has no handler or the caller is already on its
            // looper; otherwise it posts a DispatchRunnable carrying the WebView and script to
            // that handler.
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                evaluateJavascript(webView, script);
            } else {
                handler.post(new DispatchRunnable(this, webView, script, 22, false));
            }
        }
    }
}

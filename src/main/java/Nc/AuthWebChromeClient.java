/*
 * Each alert from the page becomes a non-cancelable dialog with one OK button, unless the activity
 * is finishing; the pending JsResult and its dialog are stored together on the activity.
 */
package Nc;

import I2.DialogHolder;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pridalio.android.paycologin.auth.PaycoLoginAuthWebViewActivity;

/** Shows the sign-in page's JavaScript alerts as dialogs, kept in the activity's dialogHolder (which onDestroy cleans up). */
public final class AuthWebChromeClient extends WebChromeClient {
    public final PaycoLoginAuthWebViewActivity activity;
    public final int kind;

    public AuthWebChromeClient(PaycoLoginAuthWebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (activity.isFinishing()) {
            // False leaves the alert to the WebView's default handling.
            return false;
        }
        DialogHolder holder = new DialogHolder();
        holder.jsResult = result;
        holder.dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    result.confirm();
                    // Clearing it marks the result as already answered.
                    holder.jsResult = null;
                })
                .show();
        // Any earlier holder is replaced by this one.
        activity.dialogHolder = holder;
        // True means this client answers the JsResult, so the page's script waits until OK
        // confirms it.
        return true;
    }
}

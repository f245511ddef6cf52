/*
 * Confirms every JavaScript alert, confirm and prompt at once and reports it handled, so the page
 * never waits on a user; also supplies a one-pixel default video poster.
 */
package mraid

import android.graphics.Bitmap
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class JsDialogChromeClient : WebChromeClient() {
    override fun getDefaultVideoPoster(): Bitmap? {
        // A single int 0 yields one fully transparent ARGB_8888 pixel.
        return Bitmap.createBitmap(intArrayOf(0), 1, 1, Bitmap.Config.ARGB_8888)
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        result.confirm()
        // Returning true tells WebView the dialog is handled, so it shows none.
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // A null result is skipped, but the call still reports handled.
        result?.confirm()
        return true
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult
    ): Boolean {
        result.confirm()
        return true
    }
}

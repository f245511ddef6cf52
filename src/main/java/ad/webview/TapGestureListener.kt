package ad.webview

import ad.render.AdWebView
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Tells an ad web view that the user tapped it (kind 1), so that a link the page opens afterwards
 * counts as a click.
 */
internal class TapGestureListener(private val webView: AdWebView, private val kind: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        webView.tapDetected = true
        return false
    }
}

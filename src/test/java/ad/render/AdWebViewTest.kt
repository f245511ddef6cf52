/*
 * Checks two duties of AdWebView under Robolectric: it loads markup with the base URL from its
 * rendering options, and it treats link navigation as a click only when a touch came first. It
 * also checks that destroy tears down the Open Measurement session bound to the view. Robolectric
 * shadows expose what the engine would receive: the last loadDataWithBaseURL call, the installed
 * WebViewClient and the next started activity. JUnit builds the fields fresh for each test, so
 * clicks starts at zero every time.
 */
package ad.render

import ad.webview.BaseAdWebView
import ad.webview.RenderingOptions
import android.app.Activity
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import app.util.ContextUtils
import com.naver.gfpsdk.internal.AdSize2
import adsession.AdSession
import adsession.CreativeType
import adsession.SessionStatePublisher
import omid.OmidVisibilityTracker
import omid.SessionRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The NDA banner's markup shown in AdWebView, and a link it opens counted as a click only after a tap. */
@RunWith(RobolectricTestRunner::class)
class AdWebViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var clicks = 0
    /**
     * loadHtml must pass on this base URL. The size and other arguments are not checked here.
     */
    private val webView = AdWebView(activity, RenderingOptions("http://standin/", AdSize2(320, 50), 1, ContextUtils)).apply {
        adWebViewListener = object : BaseAdWebView.AdWebViewListener {
            override fun handleUri(uri: Uri) {}

            override fun onAdClicked() { clicks++ }
        }
    }

    @Test
    fun showsTheMarkupAndOpensALinkAfterATap() {
        val html = "<html><body><div id=\"standin-banner\">Stand-in banner</div></body></html>"
        webView.loadHtml(html)
        val loaded = shadowOf(webView).lastLoadDataWithBaseURL
        assertEquals("http://standin/", loaded.baseUrl)
        assertEquals(html, loaded.data)

        val client = shadowOf(webView).webViewClient
        // A page that navigates by itself opens nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://standin/landing.html"))
        // The untapped navigation is overridden without starting any activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        // A down/up pair at the same point 50 ms apart counts as a tap. After it, the same URL is
        // started as an activity whose data is that URL.
        val time = SystemClock.uptimeMillis()
        webView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        webView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://standin/landing.html"))
        assertEquals("http://standin/landing.html", shadowOf(activity).nextStartedActivity.dataString)
        // Only the tapped navigation counts; the earlier one added no click.
        assertEquals(1, clicks)
    }

    @Test
    fun destroyFinishesTheOmSession() {
        // Measurement is activated before a session is built on this view.
        ads2.OmidActivator.activate(activity)
        val session = AdSession(CreativeType.VIDEO, "").apply { statePublisher = SessionStatePublisher(webView) }
        // The session is put in both registry lists, so its removal by destroy can be observed.
        SessionRegistry.INSTANCE.sessions.add(session)
        SessionRegistry.INSTANCE.viewSessions.add(session)
        val tracker = OmidVisibilityTracker().apply { adSession = session; isTracking = true }
        webView.omidTracker = tracker
        // The asserts below expect destroy to finish the session, drop its publisher, unregister
        // it, stop the tracker and clear the view's reference to it.
        webView.destroy()
        assertTrue(session.isFinished)
        assertNull(session.statePublisher)
        assertFalse(SessionRegistry.INSTANCE.sessions.contains(session))
        assertFalse(tracker.isTracking)
        assertNull(webView.omidTracker)
    }
}

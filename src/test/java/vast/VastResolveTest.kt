/*
 * Feeds ResourceLoader a VAST 4.0 wrapper built inline, whose VASTAdTagURI points at a file on the
 * local StandInServer. The tests check either the resolved ad or the error code sent to the
 * wrapper's Error URL. load wraps the XML in a VideoAdsRequest tagged "t" and records either the
 * resolved VAST under that tag or the failure. The error tests then also wait until the server has
 * seen the tracking request with the expected code.
 */
package vast

import ads2.AdLoadListener
import ads2.ResourceRequest
import ads2.ResourceResponse
import android.os.Bundle
import com.naver.ads.internal.video.MediaFileImpl
import com.naver.ads.internal.video.VerificationImpl
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedVast
import loader.ResourceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.idleUntil

/** VAST loaded, parsed and resolved as the rewarded adapter asks for it (ResourceLoader, AdLoadCallable kind 0). */
@RunWith(RobolectricTestRunner::class)
class VastResolveTest {
    private val server = StandInServer.start()
    /**
     * vast and failure are set only by the load listener; load returns as soon as either one is
     * set.
     */
    private var vast: ResolvedVast? = null
    private var failure: Exception? = null

    /**
     * wrapperExtra is placed inside the Wrapper element after its Impression, so it can add
     * elements such as AdVerifications to the wrapper.
     */
    private fun load(tagUri: String, maxRedirects: Int = 5, wrapperExtra: String = "") {
        val wrapper = "<VAST version=\"4.0\"><Ad id=\"w\"><Wrapper><AdSystem>test</AdSystem>" +
            "<VASTAdTagURI>${server.url()}$tagUri</VASTAdTagURI><Error>${server.url()}/track/vasterror?code=[ERRORCODE]</Error>" +
            "<Impression>${server.url()}/track/vastimp?step=wrapper</Impression>$wrapperExtra</Wrapper></Ad></VAST>"
        // The Bundle's "tag" value is the key that onLoaded uses to read response.vasts.
        val request = VideoAdsRequest(VastRequestSource.XmlSource(wrapper), true, true, maxRedirects, 5000L,
            Bundle().apply { putString("tag", "t") })
        ResourceLoader.load(ResourceRequest(videoAdsRequests = listOf(request)), object : AdLoadListener {
            override fun onLoaded(request: ResourceRequest, response: ResourceResponse) { vast = response.vasts["t"] }

            override fun onFailed(request: ResourceRequest, e: Exception) { failure = e }
        })
        idleUntil { vast != null || failure != null }
    }

    @Test
    fun wrapperIsFollowedToTheInlineAd() {
        load("/vast/inline.xml")
        val ad = vast!!.resolvedAds.single()
        assertEquals("Stand-in rewarded video", ad.adTitle)
        // The wrapper's impression joins the inline ad's.
        assertEquals(setOf("${server.url()}/track/vastimp?step=wrapper", "${server.url()}/track/vastimp?step=inline"),
            ad.impressionUrlTemplates.toSet())
        val linear = ad.creatives.single() as ResolvedLinear
        assertEquals(5000L, linear.duration)
        assertEquals("${server.url()}/media/ad.mp4", (linear.mediaFiles.single() as MediaFileImpl).uri)
    }

    @Test
    fun aVerificationsTrackingEventGivesItsNotExecutedUrl() {
        // The verification sits in the wrapper, yet it is read from the resolved inline ad. The
        // URL inside CDATA has spaces around it, and the expected value has none, so trimming is
        // expected.
        load("/vast/inline.xml", wrapperExtra = "<AdVerifications><Verification vendor=\"v\"><TrackingEvents>" +
            "<Tracking event=\"verificationNotExecuted\"><![CDATA[ ${server.url()}/track/notexecuted ]]></Tracking>" +
            "</TrackingEvents></Verification></AdVerifications>")
        val verification = vast!!.resolvedAds.single().adVerifications.single() as VerificationImpl
        assertEquals("${server.url()}/track/notexecuted", verification.verificationNotExecutedUrl)
    }

    @Test
    fun wrappersBeyondTheRedirectLimitReportError302() {
        // With a redirect limit of 2, following loop.xml is expected to exceed the limit and yield
        // VAST error 302.
        load("/vast/loop.xml", maxRedirects = 2)
        // load returns once failure is set, which may come before the error tracker's request
        // reaches the server, so that request is awaited on its own.
        idleUntil { server.requests().any { it.path == "/track/vasterror" && it.query == "code=302" } }
        assertNull(vast)
        assertNotNull(failure)
    }

    @Test
    fun malformedVastReportsError100() {
        // A document that cannot be parsed is expected to yield VAST error 100 and no resolved
        // VAST.
        load("/vast/malformed.xml")
        idleUntil { server.requests().any { it.path == "/track/vasterror" && it.query == "code=100" } }
        assertNull(vast)
        assertNotNull(failure)
    }
}

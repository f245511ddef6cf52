/*
 * Checks how BenefitHubDeeplinkParser maps links under the application's own host to the feed,
 * filter and lucky box types, and links under another host to Unknown.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.deeplink

import android.net.Uri
import com.zenvitec.selberen.benefit.feed.benefithub.deeplink.BenefitHubDeeplinkParser.DeeplinkType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BenefitHubDeeplinkParserTest {
    @Test
    fun theAppsLinksNameTheFeedItsFilterOrTheLuckyBox() {
        // The prefix uses the running application's package as its host.
        val prefix = "buzzvilsdk://${RuntimeEnvironment.getApplication().packageName}/benefithub"
        fun parse(link: String) = BenefitHubDeeplinkParser.parseDeeplink(Uri.parse(link))

        assertEquals(DeeplinkType.OpenFeed, parse(prefix))
        assertEquals(DeeplinkType.OpenFilter("cpc"), parse("$prefix/feed?filter_name=cpc"))
        // A query key with no value placed before filter_name does not stop the filter from being
        // read.
        assertEquals(DeeplinkType.OpenFilter("cpc"), parse("$prefix/feed?ref&filter_name=cpc"))
        assertEquals(DeeplinkType.OpenLuckyBox, parse("$prefix/lucky_box"))
        // The same path under a host other than the app's package gives Unknown.
        assertEquals(DeeplinkType.Unknown, parse("buzzvilsdk://other.app/benefithub"))
    }
}

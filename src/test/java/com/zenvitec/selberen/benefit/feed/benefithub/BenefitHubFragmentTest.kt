/*
 * Tests the benefit hub feed screen against StandInServer, with a signed-in user who has granted
 * consent. Before each test, the server domains are redirected, the user is set, consent is
 * granted and the unit's loaded pages are reset. Each test then opens BenefitHubActivity with a
 * feed config and entry point, and waits until the fragment's view model reaches Idle or
 * CampaignError. Rows are read as the adapter's view types and compared with FeedListItem.ViewType
 * ordinals. Deep links go through BenefitHubDeepLinkActivity, which starts the hub and finishes
 * itself.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.sdk.ZenvitecSdk
import com.zenvitec.sdk.ZenvitecSetUserProfileListener
import com.zenvitec.selberen.benefit.SelbeRenBenefit
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxActivity
import com.zenvitec.selberen.benefit.presentation.feed.BenefitHubDeepLinkActivity
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem.ViewType
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.net.URI
import standin.idleUntil

/** The feed screen (BenefitHubActivity) on the stand-in's ads, with a signed-in user who consented. */
@RunWith(RobolectricTestRunner::class)
class BenefitHubFragmentTest {
    /**
     * A new server handle is taken in every setup and used to check the requests the screen made.
     */
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = StandInServer.start()
        // Each domain keeps its path and gets the server's host; BASE is then fixed to /benefit.
        ServerDomain.values().forEach { ServerUrlSettings[it] = ServerUrl(server.url() + URI(ServerUrlSettings[it].url).path) }
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        // The listener ignores every callback, and setup does not wait for the session.
        ZenvitecSdk.setUserProfile("user-1", null, 1990, object : ZenvitecSetUserProfileListener {
            override fun onSessionReady() {}
            override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) {}
            override fun loggedIn() {}
            override fun loggedOut() {}
        })
        SelbeRenBenefit.getPrivacyPolicyManager()!!.grantConsent()
        // The loaded pages of a unit outlive a screen (and a test): start each test without them.
        FeedItemLoaderManager.reset("standin-feed-unit")
    }

    /**
     * Builds and resumes the activity and returns its one BenefitHubFragment; single throws if
     * there is none or more than one.
     */
    private fun open(intent: Intent): BenefitHubFragment {
        val activity = Robolectric.buildActivity(BenefitHubActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<BenefitHubFragment>().single()
    }

    private fun feedOf(unitId: String) = Intent()
        .putExtra(BenefitHubFragment.EXTRA_FEED_CONFIG, FeedConfig.Builder(unitId).build())
        .putExtra(BenefitHubFragment.EXTRA_ENTRY_POINT, EntryPoint(EntryPoint.Type.FEED))

    /**
     * ViewModelProvider on the fragment returns the same view model the fragment uses, so this
     * reads the live state.
     */
    private fun BenefitHubFragment.state() = ViewModelProvider(this)[BenefitHubFragmentViewModel::class.java].getState().value

    /**
     * Returns row types in adapter order, from position 0 up to itemCount minus 1.
     */
    private fun BenefitHubFragment.rows(): List<Int> {
        val adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!
        return (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
    }

    @Test
    fun theStateMachineGoesFromLoadingToTheUnitsAds() {
        val fragment = open(feedOf("standin-feed-unit"))
        idleUntil { fragment.state() is BenefitHubState.Idle }

        // The first page's ads (the next page may follow, as the list's end is on screen).
        assertEquals(listOf(ViewType.AD.ordinal, ViewType.CPS_AD.ordinal), fragment.rows().take(2))
    }

    @Test
    fun theListsEndOnScreenAsksForTheNextPageByTheServersCursor() {
        val fragment = open(feedOf("standin-feed-unit"))
        idleUntil { fragment.state() is BenefitHubState.Idle }
        // The click filter's one ad leaves the list's end on screen.
        ViewModelProvider(fragment)[BenefitHubFragmentViewModel::class.java].onFilterClicked(1)
        // Two ads followed by a footer leave the footer on screen, which asks for the next page.
        idleUntil { fragment.rows() == listOf(ViewType.AD.ordinal, ViewType.AD.ordinal, ViewType.FOOTER.ordinal) }

        // The next-page request starts its query with the server's cursor page2 and the click
        // filter's revenue type cpc.
        assertTrue(server.requests().any { it.path == "/benefit/api/v3/ads" && it.query.orEmpty().startsWith("cursor=page2&revenue_types=cpc&") })
    }

    @Test
    fun anEmptyAnswerShowsTheErrorAndRetryRecovers() {
        // The nofill path makes the first load come back empty.
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit-nofill")
        val fragment = open(feedOf("standin-feed-unit"))
        idleUntil { fragment.state() is BenefitHubState.CampaignError }
        // An empty answer shows only the error row and the footer.
        assertEquals(listOf(ViewType.ERROR_VIEW.ordinal, ViewType.FOOTER.ordinal), fragment.rows())

        // BASE is pointed back before retrying so that the retry receives ads.
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The error row at position 0 holds the retry button.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.button)!!.performClick()
        idleUntil { fragment.state() is BenefitHubState.Idle }

        assertEquals(ViewType.AD.ordinal, fragment.rows().first())
    }

    @Test
    fun theDeepLinkOpensTheFeedAtTheFilterItNames() {
        // The filter is named by its label. A link under another host parses as Unknown, as
        // BenefitHubDeeplinkParserTest shows.
        val link = Uri.parse("buzzvilsdk://com.quavibex.secondhandstore/benefithub/feed?filter_name=클릭적립")
        val deepLinkActivity = Robolectric.buildActivity(BenefitHubDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val started = shadowOf(deepLinkActivity).nextStartedActivity
        // The deep link activity only forwards: it starts the hub and finishes itself.
        assertTrue(deepLinkActivity.isFinishing)
        assertEquals(BenefitHubActivity::class.java.name, started.component!!.className)

        val fragment = open(started)
        val viewModel = ViewModelProvider(fragment)[BenefitHubFragmentViewModel::class.java]
        // Waits until the named filter is selected (index 1) and the list has finished loading.
        idleUntil { viewModel.getSelectedFilterIndex() == 1 && fragment.state() is BenefitHubState.Idle }

        assertEquals("클릭적립", viewModel.getCurrentFilterName())
        assertEquals(ViewType.AD.ordinal, fragment.rows().first())
    }

    @Test
    fun theLuckyBoxDeepLinkOpensTheLuckyBox() {
        val link = Uri.parse("buzzvilsdk://com.quavibex.secondhandstore/benefithub/lucky_box")
        val deepLinkActivity = Robolectric.buildActivity(BenefitHubDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // The lucky box is started by the feed's activity after the feed opens, so the test waits
        // for a start queued on that activity.
        val feed = shadowOf(open(shadowOf(deepLinkActivity).nextStartedActivity).requireActivity())
        idleUntil { feed.peekNextStartedActivity() != null }

        assertEquals(LuckyBoxActivity::class.java.name, feed.nextStartedActivity.component!!.className)
    }
}

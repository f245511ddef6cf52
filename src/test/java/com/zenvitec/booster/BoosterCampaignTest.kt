/*
 * Robolectric test of the campaign flow, wired by hand from NetworkModule's provider functions:
 * header builder, header interceptor, OkHttp client, Gson and Retrofit, all against the
 * StandInServer. It fetches the attendance-1 campaign through RemoteCampaignDataSource. It then
 * posts that campaign's attendance action through CampaignActionServiceImpl and inspects the
 * campaign that comes back.
 */
package com.zenvitec.booster

import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.CampaignActionServiceImpl
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.zenvitec.booster.internal.library.network.di.NetworkModule
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** An attendance campaign from the booster API: the check-in posts to the page's action URL and the calendar that comes back has today. */
@RunWith(RobolectricTestRunner::class)
class BoosterCampaignTest {
    @Test
    fun attendanceCheckPostsAndUpdatesTheCalendar() {
        val server = StandInServer.start()
        // The booster domain must be registered before providesRetrofit runs, because its base URL
        // is read from ServerUrlSettings once, as an argument to that call.
        ServerUrlSettings[ServerDomain.BOOSTER_API] = ServerUrl(server.url() + "/booster")
        val context = RuntimeEnvironment.getApplication()
        val client = NetworkModule.providesOkHttpClient(
            NetworkModule.providesHeaderInterceptor(context, NetworkModule.provideHeaderBuilder(null, AuthorizationTokenManager(context, "app-key"))),
        )
        val api = NetworkModule.providesBuzzBoosterApi(
            NetworkModule.providesRetrofit(NetworkModule.providesGson(), client, ServerUrlSettings[ServerDomain.BOOSTER_API, "/"].url),
        )

        // blockingGet waits on the test thread for the single result, so the campaign can be
        // checked directly.
        val campaign = RemoteCampaignDataSource(api, "app-key").fetchCampaign("user-1", "attendance-1").blockingGet()
        val attendance = campaign.details.type as CampaignType.Attendance
        // Before the check-in, the calendar is expected to highlight two dates.
        assertEquals(2, attendance.component.calendar.firstHighlightedDate.size)

        // The action URL is taken from the fetched campaign, not built by the test. The query
        // assertion at the end shows it resolves to
        // /booster/v1/campaign-actions/attendance-1/attend.
        val after = CampaignActionServiceImpl(api).participate(attendance.component.action.actionUrl, "user-1").blockingGet()

        val calendar = (after.type as CampaignType.Attendance).component.calendar
        // After the check-in, today is expected to be the last highlighted date, and the action is
        // expected to be reported as not enabled.
        assertEquals(calendar.today, calendar.firstHighlightedDate.last())
        assertEquals(CalendarDate(2026, 12, 17), calendar.today)
        assertFalse(after.type.let { it as CampaignType.Attendance }.component.action.enable)
        // The whole query string of the attend request must be exactly the user id parameter.
        assertEquals("user_id=user-1", server.requests().last { it.path == "/booster/v1/campaign-actions/attendance-1/attend" }.query)
    }
}

/*
 * Runs the lucky box service built by FeedModule against StandInServer. It reads the box detail,
 * attends today, and then asks to revive an earlier day. The calls run in order inside
 * runBlocking, each one suspending until the server answers. The revival is expected to fail with
 * LuckyBoxAlreadyRewardedError.
 */
package com.zenvitec.selberen.benefit.base.internal.luckybox

import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxAlreadyRewardedError
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxState
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.di.FeedModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LuckyBoxServiceTest {
    @Test
    fun attendanceRewardsTodayAndA409RevivalIsAlreadyRewarded() = runBlocking {
        val server = StandInServer.start()
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(server.url() + "/benefit")
        val service = FeedModule.provideLuckyBoxService(FeedConfig.Builder("feed-unit").build())

        val detail = service.getLuckyBoxDetail()
        // Only the first three day states are checked: rewarded, skipped and not yet rewarded.
        assertEquals(listOf(LuckyBoxState.REWARDED, LuckyBoxState.SKIPPED, LuckyBoxState.NOT_REWARDED), detail.states.take(3))
        // The attend call is given today from the detail. Since the expected body is day=3, the
        // third day (index 2) becomes REWARDED.
        val attended = service.requestAttendance(detail.today)
        assertEquals(LuckyBoxState.REWARDED, attended.states[2])
        assertEquals(10, attended.dailyRewardAmount)
        // The attendance is posted as form data day=3 to the attend path of box 42.
        assertTrue(server.requests().any { it.path == "/benefit/lucky-box/42/attend" && it.body == "day=3" })

        // runCatching keeps the thrown error so its type can be checked, instead of the error
        // failing the test.
        val revival = runCatching { service.requestRevival(2) }
        assertTrue(revival.exceptionOrNull() is LuckyBoxAlreadyRewardedError)
    }
}

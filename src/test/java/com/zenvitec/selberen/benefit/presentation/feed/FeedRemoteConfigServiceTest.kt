/*
 * Builds the feed remote-config chain by hand and reads the first FeedRemoteConfig that
 * FeedRemoteConfigService emits. The chain runs from a DataStore, an authorized Retrofit and a
 * families-policy check, through the cache, remote and default data sources and the mapper, into
 * the repository and then the use case. A unit the server has a config for yields two filter
 * names, the second asking for "cpc". Per the test name, an unknown unit falls back to the
 * built-in set of seven filters.
 */
package com.zenvitec.selberen.benefit.presentation.feed

import android.os.Looper
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig
import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigCacheDataSource
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigDefaultDataSource
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigRemoteDataSource
import com.zenvitec.selberen.benefit.presentation.feed.data.mapper.FeedRemoteConfigMapper
import com.zenvitec.selberen.benefit.presentation.feed.data.repository.FeedRemoteConfigRepositoryImpl
import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedRemoteConfigUseCase
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The feed config as the feed's component puts it together (DaggerFeedComponent's createFeedRemoteConfigService). */
@RunWith(RobolectricTestRunner::class)
class FeedRemoteConfigServiceTest {
    private fun load(unitId: String): FeedRemoteConfig {
        val context = RuntimeEnvironment.getApplication()
        // The cache data source and the session repository read and write this same store, and
        // both load calls in the test share it.
        val dataStore = DataStore(context, "feed-config-test")
        // Retrofit is taken from the SDK's shared base component for the BASE domain.
        val retrofit = SelbeRenBenefitBase.getInstance().benefitBaseComponent.authorizedRetrofit(ServerDomain.BASE)
        val restricted = IsRestrictedByFamiliesPolicyUseCase(SelbeRenBenefitConfig.Builder("app").build(), SelbeRenSessionRepository(dataStore))
        val repository = FeedRemoteConfigRepositoryImpl(
            unitId, FeedRemoteConfigCacheDataSource(dataStore), FeedRemoteConfigRemoteDataSource(context, unitId, retrofit, restricted),
            FeedRemoteConfigDefaultDataSource(), FeedRemoteConfigMapper(),
        )
        var config: FeedRemoteConfig? = null
        // The callback stores every emission, but the loop below stops at the first non-null one.
        FeedRemoteConfigService(context, unitId, FeedRemoteConfigUseCase(repository)).feedRemoteConfig.subscribe { it -> config = it }
        // The loop waits at most 10 seconds, idling the main looper and sleeping 20 ms each round
        // so background work can deliver.
        val end = System.currentTimeMillis() + 10_000
        while (config == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If nothing arrived in time, this throws and fails the test.
        return config!!
    }

    @Test
    fun theUnitsConfigGivesTheFiltersAndAFailedFetchTheBuiltInOnes() {
        ServerUrlSettings[ServerDomain.BASE] = ServerUrl(StandInServer.start().url() + "/benefit")
        val config = load("standin-feed-unit")
        assertEquals(listOf("전체", "클릭적립"), config.getFilterNames(0))
        // Request data is looked up by tab index 0 and the filter's name.
        assertArrayEquals(arrayOf("cpc"), config.getRequestData(0, "클릭적립")!!.revenueTypes)

        // This unit gets the full list of seven filter names.
        assertEquals(7, load("unit-without-config").getFilterNames(0).size)
    }
}

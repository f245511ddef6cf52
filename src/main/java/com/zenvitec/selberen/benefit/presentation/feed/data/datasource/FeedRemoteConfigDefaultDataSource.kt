/*
 * Supplies a feed remote config built entirely in code, with no network or storage access. load
 * wraps a newly built FeedRemoteConfigRecord in an already-completed Single. The record carries
 * DEFAULT_UNIT_ID and one tab of seven filters. Each filter sets an ad query list, a content-load
 * flag, rewarded-content credit action IDs and an endpoint path.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource

import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedAdQueryParamsConfig
import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedFilterConfig
import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedRequestAdConfig
import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedRequestContentConfig
import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedRequestData
import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedRequestRewardedContentConfig
import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedTabConfig
import com.zenvitec.selberen.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import io.reactivex.Single

/**
 * It implements the read-only contract, so it has load but no save, and callers cannot replace the
 * built-in record through it.
 */
internal class FeedRemoteConfigDefaultDataSource: FeedRemoteConfigReadOnlyDataSource {
    /**
     * buildDefaultRecord runs when load is called, not on subscription, so each load call builds a
     * new record, and every subscriber to that Single receives the same instance.
     */
    override fun load(): Single<FeedRemoteConfigRecord> = Single.just(buildDefaultRecord())

    /**
     * The seven filters differ only in their ad query list, content flag, credit action IDs and
     * URL. Only the first filter loads content, and it passes the single entry "-cps". The last
     * filter passes "cps". The sixth is the only one that targets api/v3/contents, and the only
     * one that sets excludeCreditActionIds, to "cpcquiz". The first two filters list credit
     * actions 0 to 3, the sixth lists 2 and 3, and the other four list 0 and 1. "cpcquiz" appears
     * in both the third and the sixth query lists, and "cpm" and "cpc" appear in both the second
     * and the sixth, so these lists overlap.
     */
    private fun buildDefaultRecord(): FeedRemoteConfigRecord {
        // No expiresAt is passed, so the record takes whatever default FeedRemoteConfigRecord
        // declares. FeedRemoteConfig gets its first three arguments by position (true, null, null)
        // and the tab list as its fourth. Each FeedAdQueryParamsConfig passes only its first list
        // and null for the next two parameters. Reordering either constructor's parameters would
        // silently move these values into other fields.
        return FeedRemoteConfigRecord(
            unitId = DEFAULT_UNIT_ID,
            config = FeedRemoteConfig(
                true,
                null,
                null,
                listOf(
                    FeedTabConfig(label = "광고 적립", filters = listOf(
                        FeedFilterConfig(
                            label = "전체",
                            request = FeedRequestData(
                                ad = FeedRequestAdConfig(
                                    queryParams = FeedAdQueryParamsConfig(
                                        listOf("-cps"), null, null
                                    )
                                ),
                                content = FeedRequestContentConfig(load = true),
                                rewardedContent = FeedRequestRewardedContentConfig(
                                    creditActionIds = listOf(0, 1, 2, 3)
                                ),
                                url = "api/v3/ads"
                            )
                        ),
                        FeedFilterConfig(
                            label = "클릭적립",
                            request = FeedRequestData(
                                ad = FeedRequestAdConfig(
                                    queryParams = FeedAdQueryParamsConfig(
                                        listOf("cpm", "cpc"), null, null
                                    )
                                ),
                                content = FeedRequestContentConfig(load = false),
                                rewardedContent = FeedRequestRewardedContentConfig(
                                    creditActionIds = listOf(0, 1, 2, 3)
                                ),
                                url = "api/v3/ads"
                            )
                        ),
                        FeedFilterConfig(
                            label = "참여적립",
                            request = FeedRequestData(
                                ad = FeedRequestAdConfig(
                                    queryParams = FeedAdQueryParamsConfig(
                                        listOf("cpi", "cpa","cpq","cpe", "cpqlite", "cpcquiz"), null, null
                                    )
                                ),
                                content = FeedRequestContentConfig(load = false),
                                rewardedContent = FeedRequestRewardedContentConfig(
                                    creditActionIds = listOf(0, 1)
                                ),
                                url = "api/v3/ads"
                            )
                        ),
                        FeedFilterConfig(
                            label = "SNS적립",
                            request = FeedRequestData(
                                ad = FeedRequestAdConfig(
                                    queryParams = FeedAdQueryParamsConfig(
                                        listOf("cpk", "cpl", "cpinsta", "cpyoutube", "cpylike", "cptiktok", "cpnstore"), null, null
                                    )
                                ),
                                content = FeedRequestContentConfig(load = false),
                                rewardedContent = FeedRequestRewardedContentConfig(
                                    creditActionIds = listOf(0, 1)
                                ),
                                url = "api/v3/ads"
                            )
                        ),
                        FeedFilterConfig(
                            label = "영상적립",
                            request = FeedRequestData(
                                ad = FeedRequestAdConfig(
                                    queryParams = FeedAdQueryParamsConfig(
                                        listOf("cpy"), null, null
                                    )
                                ),
                                content = FeedRequestContentConfig(load = false),
                                rewardedContent = FeedRequestRewardedContentConfig(
                                    creditActionIds = listOf(0, 1)
                                ),
                                url = "api/v3/ads"
                            )
                        ),
                        FeedFilterConfig(
                            label = "콘텐츠적립",
                            request = FeedRequestData(
                                ad = FeedRequestAdConfig(
                                    queryParams = FeedAdQueryParamsConfig(
                                        listOf("cpm", "cpc", "cpcquiz"), null, null
                                    )
                                ),
                                content = FeedRequestContentConfig(load = false),
                                rewardedContent = FeedRequestRewardedContentConfig(
                                    creditActionIds = listOf(2, 3),
                                    excludeCreditActionIds = listOf("cpcquiz")
                                ),
                                url = "api/v3/contents"
                            )
                        ),
                        FeedFilterConfig(
                            label = "쇼핑적립",
                            request = FeedRequestData(
                                ad = FeedRequestAdConfig(
                                    queryParams = FeedAdQueryParamsConfig(
                                        listOf("cps"), null, null
                                    )
                                ),
                                content = FeedRequestContentConfig(load = false),
                                rewardedContent = FeedRequestRewardedContentConfig(
                                    creditActionIds = listOf(0, 1)
                                ),
                                url = "api/v3/ads"
                            )
                        )
                    ))
                )
            )
        )
    }

    private companion object {
        /**
         * This unit ID is stamped on the built-in record, whereas records from
         * FeedRemoteConfigRemoteDataSource carry the injected unit ID.
         */
        const val DEFAULT_UNIT_ID = "DEFAULT_UNIT_ID"
    }
}

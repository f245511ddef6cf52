package com.zenvitec.selberen.benefit.presentation.feed.di

import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig

/** What the SDK entry registered under "SelbeRenBenefit" gives the feed's screens. */
interface FeedComponentProvider {
    fun getFeedComponent(feedConfig: FeedConfig): FeedComponent

    fun getFeedComponent(unitId: String): FeedComponent
}

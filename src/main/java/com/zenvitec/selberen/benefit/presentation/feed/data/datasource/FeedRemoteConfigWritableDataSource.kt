/*
 * Defines the contract for a store of per-unit feed configs: load returns the record for a unit ID
 * as a Single, and save writes one and signals the outcome through a Completable.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource

import com.zenvitec.selberen.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.dagger.base.qualifier.UnitId
import io.reactivex.Completable
import io.reactivex.Single

internal interface FeedRemoteConfigWritableDataSource {
    fun load(@UnitId unitId: String): Single<FeedRemoteConfigRecord>
    fun save(@UnitId unitId: String, configRecord: FeedRemoteConfigRecord): Completable
}

/*
 * Reads and writes a FeedRemoteConfigRecord in DataStore under a key built from the unit ID. The
 * Single and Completable are created lazily, so the store is touched only when subscribed. load
 * fails when no record is stored. save fails when the record is outdated or when DataStore.set
 * returns false.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource

import io.reactivex.Completable
import io.reactivex.Single
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.di.SelbeRenBenefitScope
import com.zenvitec.selberen.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.dagger.base.qualifier.UnitId

@SelbeRenBenefitScope
internal class FeedRemoteConfigCacheDataSource(private val dataStore: DataStore) : FeedRemoteConfigWritableDataSource {
    override fun load(@UnitId unitId: String): Single<FeedRemoteConfigRecord> =
        Single.create<FeedRemoteConfigRecord> { emitter ->
            dataStore.get(buildKey(unitId), FeedRemoteConfigRecord::class.java)?.let {
                emitter.onSuccess(it)
            } ?: emitter.onError(Throwable("There is no config for the unit ID"))
        }

    override fun save(@UnitId unitId: String, configRecord: FeedRemoteConfigRecord): Completable =
        Completable.create { emitter ->
            if (configRecord.isOutdated) {
                emitter.onError(Throwable("The configRecord is outdated"))
                return@create
            }
            if (dataStore.set(buildKey(unitId), configRecord)) {
                emitter.onComplete()
            } else {
                emitter.onError(Throwable("It is failed to save the configRecord"))
            }
        }


    /**
     * The key is the constant followed by an underscore and the unit ID, so unit "abc" maps to
     * "…BENEFIT_HUB_REMOTE_CONFIG_abc" and each unit has its own entry.
     */
    private fun buildKey(@UnitId unitId: String) = "${FEED_REMOTE_CONFIG_CACHE_KEY}_$unitId"

    private companion object {
        const val FEED_REMOTE_CONFIG_CACHE_KEY = "com.zenvitec.selberen.benefit.feed.BENEFIT_HUB_REMOTE_CONFIG"
    }
}

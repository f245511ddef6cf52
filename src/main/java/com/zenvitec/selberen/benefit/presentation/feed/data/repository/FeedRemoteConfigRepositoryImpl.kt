/*
 * Loads the feed's remote config for one unit through three sources: a local cache, a remote
 * source and a built-in default. load reads the cache and turns a cache failure into a
 * CacheResponse value, so the branch below handles both outcomes. A fresh record is used as it is,
 * while a stale or missing one goes through fetchRemoteConfig, which fixes expiry times and writes
 * the record back before returning it. Any later failure falls back to the default source, and the
 * result is then converted to the domain type.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.repository

import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigReadOnlyDataSource
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigWritableDataSource
import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.selberen.benefit.presentation.feed.data.mapper.FeedRemoteConfigMapper
import com.zenvitec.selberen.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.selberen.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository
import com.zenvitec.dagger.base.qualifier.Local
import com.zenvitec.dagger.base.qualifier.Remote
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.lib.BuzzLog

import io.reactivex.Single

/**
 * unitId is the key for every cache read and write; defaultDataSource is only read once the cache
 * and remote path has failed.
 */
internal class FeedRemoteConfigRepositoryImpl(
    @UnitId private val unitId: String,
    private val localDataSource: FeedRemoteConfigWritableDataSource,
    @Remote private val remoteDataSource: FeedRemoteConfigReadOnlyDataSource,
    @Local private val defaultDataSource: FeedRemoteConfigReadOnlyDataSource,
    private val convertService: FeedRemoteConfigMapper,
) : FeedRemoteConfigRepository {
    companion object {
        private const val TAG = "FeedRemoteConfigRepositoryImpl"

        // The load chain's steps as the shared Rx callbacks (AdScreen, WindowHost) run them: each
        // runs the step's lambda on the value.
        @JvmStatic fun delegateToConsumer(step: (Any?) -> Any?, value: Any?) { step(value) }
        /**
         * This and the log variant discard the step's result, while the Any?-returning delegates
         * below pass it on to the chain.
         */
        @JvmStatic fun delegateToConsumerVoid(step: (Any?) -> Any?, value: Any?) { step(value) }
        @JvmStatic fun delegateToLogConsumer(step: (Any?) -> Any?, value: Any?) { step(value) }
        @JvmStatic fun delegateToSingleConfig(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun delegateToDomainConfig(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun delegateToConfigExtractor(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun delegateToRecordMapper(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun delegateToSingleLog(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun delegateToSingleFallback(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun delegateToCacheResponse(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun delegateToSingleMapper(step: (Any?) -> Any?, value: Any?): Any? = step(value)
        @JvmStatic fun delegateToConfig(step: (Any?) -> Any?, value: Any?): Any? = step(value)

        /** A failed cache read becomes a value, as load's onErrorReturn makes it. */
        @JvmStatic fun delegateToErrorResponse(t: Throwable): Any = CacheResponse.Error(t)
    }

    /** The save step of fetchRemoteConfig, as the shared Rx callbacks run it. */
    object SaveRecordToCache {
        /**
         * The step's result is dropped, matching the save call, which completes without a value.
         */
        @JvmStatic fun delegateInvokeSave(step: (Any?) -> Any?, value: Any?) { step(value) }

        /**
         * The text is the same as the doOnComplete log in fetchRemoteConfig.
         */
        @JvmStatic fun logSaveSuccess() = BuzzLog.d(TAG, "The result of fetched Remote Config is saved.")
    }

    /**
     * The domain FeedRemoteConfig is fully qualified because the imported FeedRemoteConfig is the
     * data-layer DTO.
     */
    override fun load(): Single<com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig> {
        BuzzLog.v(TAG, "load()")
        return localDataSource
            .load(unitId)
            .doOnError { BuzzLog.d(TAG, "Failed to load from cache. Try to fetch from remote.") }
            .map<CacheResponse> { CacheResponse.Success(it) }
            .onErrorReturn { CacheResponse.Error(it) }
            .flatMap { cache ->
                if (cache is CacheResponse.Success) {
                    // The stale config is passed on so it can still be reused if the remote fetch
                    // fails.
                    if (cache.record.isOutdated) {
                        // 캐시 데이터가 만료된 경우 서버에서 가져온다.
                        fetchRemoteConfig(cache.record.config)
                    } else {
                        // A fresh record is returned without being saved again.
                        Single.just(cache.record)
                    }
                } else if (cache is CacheResponse.Error) {
                    // With no cached config, a remote failure yields a record whose config is
                    // null, so the !! below throws and the default source is used.
                    fetchRemoteConfig()
                } else {
                    // Throwing here becomes a stream error, which ends in the default-config
                    // fallback.
                    throw IllegalStateException("CacheResponse is invalid")
                }
            }
            .map { it.config!! }
            .onErrorResumeNext {
                // 설정을 가져오는 것에 실패한 경우 기본값을 가져온다.
                BuzzLog.d(TAG, "Use the default config.")
                // This catches every error above, including the !! failure, but not errors from
                // transform.
                defaultDataSource.load().map { it.config }
            }
            .map { convertService.transform(it) }
    }

    /**
     * Save failures are swallowed by onErrorComplete, so the record is still emitted when caching
     * fails.
     */
    private fun fetchRemoteConfig(config: FeedRemoteConfig? = null): Single<FeedRemoteConfigRecord> =
        remoteDataSource
            .load()
            .doOnError { BuzzLog.d(TAG, "Failed to load Remote Config from remote.") }
            .doOnSuccess { BuzzLog.d(TAG, "Try to save the result of fetching Remote Config.") }
            .map {
                // The outdated check runs first, so a record that is both outdated and too
                // long-lived gets only the outdated reset.
                if (it.isOutdated) {
                    it.resetExpiresAtOnOutdated()
                } else if (it.hasTooLongLifespan()) {
                    it.resetExpiresAtOnLongLifespan()
                } else {
                    it
                }
            }
            .onErrorResumeNext {
                // 서버에서 가져오지 못한 경우 기존 설정으로 레코드를 만들어 사용한다.
                Single.just(FeedRemoteConfigRecord(unitId, config).resetExpiresAtOnError())
            }
            .flatMap { config ->
                localDataSource
                    .save(unitId, config)
                    .doOnError { BuzzLog.d(TAG, "Failed to save the fetched Remote Config.") }
                    .doOnComplete { BuzzLog.d(TAG, "The result of fetched Remote Config is saved.") }
                    .onErrorComplete()
                    .toSingleDefault(config)
            }
}

/*
 * Serves the config through a ten-minute in-memory cache in front of a remote source, with the
 * local source as a fallback. A fresh cached value is returned without any fetch. Otherwise the
 * remote fetch runs, and on success the result is saved locally and becomes the new cache along
 * with its timestamp. When the remote fails, the locally stored config is returned and the
 * in-memory cache is left as it was.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.repository

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalBuzzBoosterConfigDataSource
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteBuzzBoosterConfigDataSource

import io.reactivex.Single

internal class BuzzBoosterConfigRepositoryImpl(
    private val localDataSource: LocalBuzzBoosterConfigDataSource,
    private val remoteDataSource: RemoteBuzzBoosterConfigDataSource,
) : BuzzBoosterConfigRepository {
    /**
     * Null until the first successful remote fetch; a lastFetchTime of 0 means no fetch has
     * succeeded yet.
     */
    private var cachedConfig: BuzzBoosterConfig? = null
    private var lastFetchTime: Long = 0L

    override fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig> {
        // Reads the field once, so the null check and the returned value see the same instance.
        val currentCache = cachedConfig
        if (currentCache != null && isCacheFresh()) {
            return Single.just(currentCache)
        }

        // doOnSuccess runs before subscribers get the value, so the local copy and the cache are
        // updated first.
        return remoteDataSource.fetchBuzzBoosterConfig()
            .doOnSuccess { config ->
                localDataSource.saveBuzzBoosterConfig(config)
                cachedConfig = config
                lastFetchTime = System.currentTimeMillis()
            }
            .onErrorResumeNext {
                // The fallback result is not cached, so the next call tries the remote again.
                localDataSource.fetchBuzzBoosterConfig()
            }
    }

    /**
     * Example: after a fetch at t=0, a call at 599,999 ms uses the cache and a call at 600,000 ms
     * refetches.
     */
    private fun isCacheFresh(): Boolean = System.currentTimeMillis() - lastFetchTime < CACHE_EXPIRATION_MS

    companion object {
        private const val CACHE_EXPIRATION_MS = 10 * 60 * 1000L // 10 minutes
    }
}

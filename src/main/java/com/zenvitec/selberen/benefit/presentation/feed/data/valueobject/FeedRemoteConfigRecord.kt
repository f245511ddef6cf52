package com.zenvitec.selberen.benefit.presentation.feed.data.valueobject

import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedRemoteConfig

/**
 * A unit's feed config as fetched, with the time (epoch seconds) until which it is used without
 * asking again. Answers that are already out of date or that ask to be kept too long, and failed
 * fetches, get a lifespan of their own.
 */
internal data class FeedRemoteConfigRecord(
    val unitId: String,
    val config: FeedRemoteConfig?,
    val expiresAt: Long? = null,
) {
    val isOutdated: Boolean
        get() = (expiresAt ?: 0) <= now()

    fun hasTooLongLifespan(): Boolean = (expiresAt ?: 0) - now() > MAX_LIFESPAN_SECONDS

    fun resetExpiresAtOnOutdated() = copy(expiresAt = now() + OUTDATED_LIFESPAN_SECONDS)

    fun resetExpiresAtOnLongLifespan() = copy(expiresAt = now() + MAX_LIFESPAN_SECONDS)

    fun resetExpiresAtOnError() = copy(expiresAt = now() + ERROR_LIFESPAN_SECONDS)

    private companion object {
        const val OUTDATED_LIFESPAN_SECONDS = 60L * 60
        const val MAX_LIFESPAN_SECONDS = 60L * 60 * 24
        const val ERROR_LIFESPAN_SECONDS = 60L * 10

        fun now() = System.currentTimeMillis() / 1000
    }
}

/*
 * Wraps the result of a cache lookup as either a loaded feed config record or the error that was
 * thrown.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.repository

import com.zenvitec.selberen.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord

internal sealed class CacheResponse {
    data class Success(val record: FeedRemoteConfigRecord) : CacheResponse()
    data class Error(val t: Throwable) : CacheResponse()
}

package app.common

import deferred.Deferred

/**
 * The base of an SDK request: its HTTP request properties, a deferred that settles with the
 * [com.naver.ads.network.raw.HttpRequestProperties] once they are built (at once, or after the
 * values the request sends have been read).
 */
abstract class LazyRequestBase {
    abstract val rawRequestProperties: Deferred
}

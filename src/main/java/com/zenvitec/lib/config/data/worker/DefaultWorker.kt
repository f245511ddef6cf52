/*
 * run() calls the work at once, not on subscription, and wraps its result in a Single.
 */
package com.zenvitec.lib.config.data.worker

import io.reactivex.Single

internal open class DefaultWorker<T>(
    val work: () -> T,
) {
    open fun run(): Single<T> = Single.just(work())
}

/*
 * Use case that returns a user's list entry points by delegating directly to the repository.
 */
package com.zenvitec.booster.internal.feature.list.domain

import io.reactivex.Single

class FetchListEntryPoints(
    private val listEntryPointRepository: ListEntryPointRepository,
) {
    operator fun invoke(userId: String): Single<List<ListEntryPoint>> {
        return listEntryPointRepository.fetchListEntryPoints(userId)
    }
}

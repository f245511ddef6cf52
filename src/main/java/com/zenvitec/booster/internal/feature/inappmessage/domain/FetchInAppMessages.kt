/*
 * Runs the repository's in-app message fetch for one user and returns its single-value list stream
 * unchanged.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import io.reactivex.Single

internal class FetchInAppMessages(private val inAppMessageRepository: InAppMessageRepository) {

    operator fun invoke(userId: String): Single<List<InAppMessage>> {
        return inAppMessageRepository.fetchInAppMessages(userId)
    }
}

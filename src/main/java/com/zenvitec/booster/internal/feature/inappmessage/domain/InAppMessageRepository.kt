/*
 * Loads the in-app messages for the given user id as one Single.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import io.reactivex.Single

internal interface InAppMessageRepository {
    fun fetchInAppMessages(userId: String): Single<List<InAppMessage>>
}

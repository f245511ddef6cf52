/*
 * Implements the domain repository by handing message fetches straight to the remote data source,
 * with no caching or local storage in between.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessageRepository
import io.reactivex.Single

internal class InAppMessageRepositoryImpl(private val remoteInAppMessageDataSource: RemoteInAppMessageDataSource) : InAppMessageRepository {

    override fun fetchInAppMessages(userId: String): Single<List<InAppMessage>> {
        return remoteInAppMessageDataSource.fetchInAppMessages(userId)
    }
}

/*
 * Calls the booster API with the injected app key and the user id, then converts each response
 * item into a domain in-app message.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import io.reactivex.Observable
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

internal class RemoteInAppMessageDataSource(
    private val boosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String
) {

    /**
     * Items are streamed, mapped with toModel and gathered back by toList in response order, and
     * an empty response yields an empty list.
     */
    fun fetchInAppMessages(userId: String): Single<List<InAppMessage>> {
        return boosterApi.fetchInAppMessages(appKey, userId)
            .flatMap { response ->
                Observable.fromIterable(response)
                    .map { it.toModel() }
                    .toList()
            }
    }
}

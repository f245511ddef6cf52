/*
 * Implements the FCM token service on top of BuzzBoosterApi and adds the injected app key to each
 * call.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure

import com.zenvitec.booster.internal.feature.notification.domain.FCMService
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Completable

internal class FCMServiceImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String
) : FCMService {
    override fun deleteToken(userId: String): Completable {
        // retry(3) resubscribes up to three times after an error, so a delete is tried at most
        // four times. Sending has no retry.
        return buzzBoosterApi.deleteToken(userId, appKey).retry(3)
    }

    override fun sendToken(token: String, userId: String): Completable {
        // The token is sent wrapped in FCMTokenDto, while the user id and the app key are passed
        // as separate arguments.
        val fcmTokenDto = FCMTokenDto(token)
        return buzzBoosterApi.sendToken(
            fcmTokenDto,
            userId,
            appKey
        )
    }
}

/*
 * Use case that asks the FCM service to delete the stored token for a user.
 */
package com.zenvitec.booster.internal.feature.notification.domain

import io.reactivex.Completable

internal class DeleteFCMToken(
    private val fcmService: FCMService
) {
    operator fun invoke(userId: String): Completable {
        return fcmService.deleteToken(userId)
    }
}

/*
 * Contract for sending and deleting a user's FCM token; each operation returns a Completable.
 */
package com.zenvitec.booster.internal.feature.notification.domain

import io.reactivex.Completable

internal interface FCMService {
    fun deleteToken(userId: String): Completable
    fun sendToken(token: String, userId: String): Completable
}

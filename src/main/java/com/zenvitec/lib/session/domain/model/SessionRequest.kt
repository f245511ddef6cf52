package com.zenvitec.lib.session.domain.model

import android.text.TextUtils

/**
 * All six fields must be non-null and non-empty; whitespace-only values still pass.
 */
internal fun SessionRequest.isValid() =
    !TextUtils.isEmpty(adId)
        && !TextUtils.isEmpty(appId)
        && !TextUtils.isEmpty(deviceName)
        && !TextUtils.isEmpty(locale)
        && !TextUtils.isEmpty(resolution)
        && !TextUtils.isEmpty(userId)

/** What the reward server needs to open a session for a user on a device. */
data class SessionRequest(
    val adId: String?,
    val appId: String?,
    val deviceName: String?,
    val locale: String?,
    val resolution: String?,
    val userId: String?,
)

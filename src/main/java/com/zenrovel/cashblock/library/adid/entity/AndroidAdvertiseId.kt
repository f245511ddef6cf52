/*
 * Carries an advertising id with its limit-ad-tracking flag and two status flags, and can check
 * whether the id is usable.
 */
package com.zenrovel.cashblock.library.adid.entity

import com.zenrovel.cashblock.library.adid.AndroidAdvertiseIdTask

internal data class AndroidAdvertiseId(
    val isLimitAdTrackingEnabled: Boolean,
    val advertisingId: String,
    val needUpdate: Boolean,
    val isFirstCheck: Boolean,
) {
    /**
     * Rejects the same three values as AndroidAdvertiseIdTask.isValid: empty, "0" and EmptyValue.
     */
    fun isValid(): Boolean {
        return (advertisingId.isNotEmpty() && advertisingId != "0" && advertisingId != AndroidAdvertiseIdTask.EmptyValue)
    }
}

/*
 * Asks for the notification permission through BuzzPermission, and remembers in
 * PostNotificationPreferenceStore that an optional request was made, so later optional calls skip
 * the prompt while required calls always ask again.
 */
package com.zenvitec.selberen.benefit.permission.notification

import android.content.Context
import com.zenvitec.permission.BuzzPermission
import com.zenvitec.permission.GrantStatus
import io.reactivex.Single

class PostNotificationPermissionHelper internal constructor(
    private val context: Context,
    private val postNotificationPreferenceStore: PostNotificationPreferenceStore,
    private val buzzPermission: BuzzPermission,
) {

    fun requestPostNotificationPermissionIfNeeded(isRequired: Boolean): Single<GrantStatus> {
        // After one optional request, optional calls return GRANTED without checking the real
        // permission status.
        return if (postNotificationPreferenceStore.getIsRequested() && !isRequired) {
            Single.just(GrantStatus.GRANTED)
        } else {
            buzzPermission.requestNotificationPermissionIfNeeded(context)
                .doFinally {
                    // doFinally runs on success, error or disposal, so any optional attempt sets
                    // the flag.
                    if (!isRequired) {
                        postNotificationPreferenceStore.setIsRequested()
                    }
                }
        }
    }

    fun startAppSettings(): Single<GrantStatus> {
        return buzzPermission.startSettingsActivityForNotification(context)
    }
}

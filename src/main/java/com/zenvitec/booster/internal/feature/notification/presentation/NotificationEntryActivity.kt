/*
 * Base activity that re-applies the locally stored user to BuzzBooster when it is launched with
 * the notification-entry extra set to true.
 */
package com.zenvitec.booster.internal.feature.notification.presentation

import android.os.Bundle
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource
import androidx.appcompat.app.AppCompatActivity as j
import javax.inject.Inject

internal abstract class NotificationEntryActivity : j() {
    @Inject
    lateinit var localUserDataSource: LocalUserDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so localUserDataSource is set before onCreate reads it; reading a
        // lateinit field before injection would throw.
        BuzzBooster.buzzBoosterComponent.inject(this)
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            if (it.getBoolean(IS_NOTIFICATION_ENTRY)) {
                BuzzBooster.setUser(localUserDataSource.user)
            }
        }
    }

    companion object {
        const val IS_NOTIFICATION_ENTRY = "isBuzzBoosterNotificationEntry"
    }
}

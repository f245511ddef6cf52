/*
 * Contract for a lifecycle-bound provider that reports login state and requests point-history
 * messages for an ad.
 */
package com.zenvitec.selberen.benefit.presentation.extauth

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zenvitec.selberen.benefit.core.models.Ad

internal interface ExtauthProviderManager {
    fun setLifecycle(lifecycle: Lifecycle)
    fun isLoggedIn(): Boolean
    fun requestPointHistoryMessage(view: View, ad: Ad)
}

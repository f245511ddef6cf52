/*
 * Creates an ExtauthProviderManager for a context; the lifecycle argument may be null.
 */
package com.zenvitec.selberen.benefit.presentation.extauth

import android.content.Context
import androidx.lifecycle.Lifecycle

internal interface ExtauthProviderManagerFactory {
    fun getProviderManager(context: Context, lifecycle: Lifecycle?): ExtauthProviderManager
}

package com.zenvitec.selberen.benefit.extauth.provider

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource
import com.zenvitec.selberen.benefit.extauth.di.ExtauthModule
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.selberen.benefit.extauth.provider.naverpay.NaverpaySnackBarManager
import com.zenvitec.selberen.benefit.presentation.extauth.ExtauthProviderManager
import com.zenvitec.selberen.benefit.presentation.extauth.ExtauthProviderManagerFactory

/**
 * The Naver Pay sign-in for the feed's screens: whether the user is signed in, and the point
 * snackbar that points a signed-in user at the points history after a rewarded ad.
 */
internal class ExternalAuthProviderManager(context: Context) : ExtauthProviderManager {
    private val dataStore = ExtauthModule.provideExternalAuthDataStore(context)

    @JvmField
    internal var loadExternalAuthCurrentProviderUseCase = LoadExternalAuthCurrentProviderUseCase(ExternalAuthProviderLocalDatasource(dataStore))

    @JvmField
    internal var loadExternalAuthAccountIdUseCase = LoadExternalAuthAccountIdUseCase(ExternalAuthAccountIdLocalDatasource(dataStore))

    private val snackBarManager by lazy {
        NaverpaySnackBarManager(context, loadExternalAuthCurrentProviderUseCase, loadExternalAuthAccountIdUseCase)
    }

    override fun setLifecycle(lifecycle: Lifecycle) = snackBarManager.setLifecycleObserver(lifecycle)

    override fun isLoggedIn(): Boolean = snackBarManager.isLoggedIn()

    override fun requestPointHistoryMessage(view: View, ad: Ad) = snackBarManager.requestPointHistoryMessage(view, ad)

    /** What ExtauthProviderConfig carries: a manager per screen, with its lifecycle when given. */
    object Factory : ExtauthProviderManagerFactory {
        override fun getProviderManager(context: Context, lifecycle: Lifecycle?): ExtauthProviderManager =
            ExternalAuthProviderManager(context).apply { lifecycle?.let { setLifecycle(it) } }
    }
}

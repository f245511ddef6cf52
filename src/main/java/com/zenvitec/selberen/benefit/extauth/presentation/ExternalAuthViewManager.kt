package com.zenvitec.selberen.benefit.extauth.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenvitec.lib.BuzzLog
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthAccountAuthorizationStateRepositoryImpl
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthAccountAuthorizationStateRemoteDatasource
import com.zenvitec.selberen.benefit.extauth.di.ExtauthModule
import com.zenvitec.selberen.benefit.extauth.domain.model.AccountAuthorizationState
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.selberen.benefit.extauth.presentation.view.ExternalAuthDummyActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The external sign-in (Naver Pay) of a unit: whether the user is signed in, the sign-in view, and
 * the check that the provider still authorizes the account.
 */
class ExternalAuthViewManager(private val context: Context, private val unitId: String) {
    private val dataStore = ExtauthModule.provideExternalAuthDataStore(context)
    private val sessionDatasource = ExternalAuthSessionLocalDatasource(dataStore)
    private val accountIdDatasource = ExternalAuthAccountIdLocalDatasource(dataStore)
    private val providerDatasource = ExternalAuthProviderLocalDatasource(dataStore)
    private val loadExternalAuthAccountIdUseCase = LoadExternalAuthAccountIdUseCase(accountIdDatasource)
    private val loadExternalAuthCurrentProviderUseCase = LoadExternalAuthCurrentProviderUseCase(providerDatasource)

    /** Signed in: a provider and its account id are kept. */
    fun isLoggedIn(): Boolean =
        loadExternalAuthCurrentProviderUseCase.execute() != null && !loadExternalAuthAccountIdUseCase.execute().isNullOrEmpty()

    /** Opens the sign-in view and hands over what tells when it closes (true: signed in). */
    fun launchLoginView(onLaunched: (Single<Boolean>) -> Unit) {
        val closed = ExtauthModule.provideRxBus().firstOrError()
        val intent = Intent(context, ExternalAuthDummyActivity::class.java).putExtra(ExternalAuthDummyActivity.EXTRA_UNIT_ID, unitId)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        onLaunched(closed)
    }

    /** Signs the user out when the provider no longer authorizes the account. */
    fun executeAccountRevocationCheck() {
        val provider = loadExternalAuthCurrentProviderUseCase.execute() ?: return
        val repository = ExternalAuthAccountAuthorizationStateRepositoryImpl(
            ExternalAuthAccountAuthorizationStateRemoteDatasource(ExtauthModule.provideExternalAuthServiceApi(), sessionDatasource),
        )
        repository.getAccountAuthorizationState(provider.id)
            .subscribeOn(Schedulers.io())
            .subscribe({ state -> a(this, state) }, { BuzzLog.e(TAG, "The account authorization check failed", it) })
    }

    companion object {
        private const val TAG = "ExternalAuthViewManager"

        /** The provider's answer to the check (MultiTaskDispatcher's event listener): a revoked account is signed out. */
        @JvmStatic
        fun a(manager: ExternalAuthViewManager, state: AccountAuthorizationState) {
            if (!state.success) {
                manager.sessionDatasource.save(null)
                manager.accountIdDatasource.save(null)
                manager.providerDatasource.save(null)
            }
        }
    }
}

/*
 * Asks the reward API for the account's authorization state at a provider and adds the session
 * kept on the device. The secondary constructor builds its session store from
 * SelbeRenBenefitBase's instance, so the SDK must be initialized before that constructor runs.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.remote

import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource
import com.zenvitec.selberen.benefit.extauth.di.ExtauthModule

internal class ExternalAuthAccountAuthorizationStateRemoteDatasource(
    private val api: ExternalAuthServiceApi,
    private val session: ExternalAuthSessionLocalDatasource,
) : ExternalAuthAccountAuthorizationStateDatasource {
    /** With the session that the sign-in kept on the device. */
    constructor(api: ExternalAuthServiceApi) : this(
        api,
        ExternalAuthSessionLocalDatasource(ExtauthModule.provideExternalAuthDataStore(SelbeRenBenefitBase.getInstance().core.applicationContext)),
    )

    /**
     * The session is read at each call, so a session saved later is used; Retrofit leaves a null
     * session out of the query.
     */
    override fun getAccountAuthorizationState(authProviderKey: String) =
        api.getAccountAuthorizationState(authProviderKey, session.load())
}

/*
 * Asks the reward API for the external sign-in account and sends the session kept on the device.
 * The secondary constructor needs SelbeRenBenefitBase's instance, so the SDK must be initialized
 * before it runs.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.remote

import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAccountDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource
import com.zenvitec.selberen.benefit.extauth.di.ExtauthModule

internal class ExternalAuthAccountRemoteDatasource(
    private val api: ExternalAuthServiceApi,
    private val session: ExternalAuthSessionLocalDatasource,
) : ExternalAuthAccountDatasource {
    /** With the session that the sign-in kept on the device. */
    constructor(api: ExternalAuthServiceApi) : this(
        api,
        ExternalAuthSessionLocalDatasource(ExtauthModule.provideExternalAuthDataStore(SelbeRenBenefitBase.getInstance().core.applicationContext)),
    )

    /**
     * Each call reads the stored session again; a null session is sent without the session
     * parameter.
     */
    override fun getAccount() = api.getAccount(session.load())
}

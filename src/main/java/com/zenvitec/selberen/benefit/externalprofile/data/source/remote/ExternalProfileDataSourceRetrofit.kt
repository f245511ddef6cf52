/*
 * Meets the ExternalProfileDataSource contract through the remote service API alone, adding no
 * caching, retry or mapping.
 */
package com.zenvitec.selberen.benefit.externalprofile.data.source.remote

import com.zenvitec.selberen.benefit.core.network.ExternalProfileServiceApi
import com.zenvitec.selberen.benefit.externalprofile.data.model.ExternalProfile
import com.zenvitec.selberen.benefit.externalprofile.data.source.ExternalProfileDataSource

import io.reactivex.Single

internal class ExternalProfileDataSourceRetrofit(
    private val serviceApi: ExternalProfileServiceApi,
) : ExternalProfileDataSource {
    override fun getExternalProfile(unitId: String): Single<ExternalProfile> {
        // The API's Single is returned as is, so any network or parse error reaches subscribers
        // unchanged.
        return serviceApi.getExternalProfile(unitId)
    }
}

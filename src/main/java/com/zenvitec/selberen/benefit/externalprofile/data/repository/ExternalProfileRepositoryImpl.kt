/*
 * Adapts the data source's Single of a data-layer profile into a Single of the domain profile. It
 * copies externalId, appKey and extra field by field; an error from the source passes through map
 * unchanged.
 */
package com.zenvitec.selberen.benefit.externalprofile.data.repository

import com.zenvitec.selberen.benefit.externalprofile.data.model.ExternalProfile
import com.zenvitec.selberen.benefit.externalprofile.data.source.ExternalProfileDataSource
import com.zenvitec.selberen.benefit.externalprofile.domain.model.ExternalProfile as Profile
import com.zenvitec.selberen.benefit.externalprofile.domain.repository.ExternalProfileRepository
import io.reactivex.Single

internal class ExternalProfileRepositoryImpl(
    private val source: ExternalProfileDataSource,
) : ExternalProfileRepository {
    /**
     * The unitId is forwarded to the source unchanged.
     */
    override fun getExternalProfile(unitId: String): Single<Profile> =
        source.getExternalProfile(unitId)
            .mapExternalProfile()

    private fun Single<ExternalProfile>.mapExternalProfile(): Single<Profile> {
        return this.map { it.toDomainProfile() }
    }

    private fun ExternalProfile.toDomainProfile() =
        Profile(
            externalId = externalId,
            appKey = appKey,
            extra = extra,
        )
}

/*
 * Exposes one action, fetching a unit's external profile, which delegates to the repository and
 * adds no logic of its own.
 */
package com.zenvitec.selberen.benefit.externalprofile.domain.usecase

import com.zenvitec.selberen.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.selberen.benefit.externalprofile.domain.repository.ExternalProfileRepository

import io.reactivex.Single

class GetExternalProfileUseCase(
    private val repository: ExternalProfileRepository,
) {
    fun execute(unitId: String): Single<ExternalProfile> = repository.getExternalProfile(unitId)
}

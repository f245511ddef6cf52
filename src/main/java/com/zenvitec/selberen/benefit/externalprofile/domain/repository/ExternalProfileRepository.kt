/*
 * Domain-side contract that returns the external profile for a unit id as an RxJava Single, in
 * domain model form.
 */
package com.zenvitec.selberen.benefit.externalprofile.domain.repository

import com.zenvitec.selberen.benefit.externalprofile.domain.model.ExternalProfile
import io.reactivex.Single

interface ExternalProfileRepository {
    fun getExternalProfile(unitId: String): Single<ExternalProfile>
}

/*
 * Declares the data-layer source that yields a unit id's external profile as one RxJava Single.
 */
package com.zenvitec.selberen.benefit.externalprofile.data.source

import com.zenvitec.selberen.benefit.externalprofile.data.model.ExternalProfile
import io.reactivex.Single

internal interface ExternalProfileDataSource {
    fun getExternalProfile(unitId: String): Single<ExternalProfile>
}

package com.zenvitec.selberen.benefit.core.ad.domain.service

import com.zenvitec.selberen.benefit.core.models.Creative
import io.reactivex.Single

/** Completes a creative before its ad is shown (e.g. loads a Covi video). */
interface CreativeSupplementService {
    fun init()

    fun update(creative: Creative): Single<Creative>
}

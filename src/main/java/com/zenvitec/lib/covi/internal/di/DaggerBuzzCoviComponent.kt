package com.zenvitec.lib.covi.internal.di

import com.zenvitec.lib.covi.BuzzCovi
import com.zenvitec.lib.covi.internal.covi.repository.VastAdInMemoryRepository
import com.zenvitec.lib.covi.internal.covi.service.CoviVideoAdService
import com.zenvitec.lib.covi.internal.covi.service.CoviVideoViewService
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusInMemoryRepository
import com.zenvitec.lib.covi.internal.domain.use_case.ApplyPersistentVideoStatusUseCase
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoAdUseCase
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoViewUseCase
import com.zenvitec.lib.covi.internal.domain.use_case.UpdatePersistentVideoStatusUseCase

/** Provides the process-wide repositories that the covi services share. */
internal class BuzzCoviModule {
    companion object {
        fun providesVastAdInMemoryRepository() = VastAdInMemoryRepository

        private val videoStatusRepository = PersistentVideoStatusInMemoryRepository()

        fun providesVideoStatusInMemoryRepository() = videoStatusRepository
    }
}

/** The BuzzCovi component, written by hand: it fills BuzzCovi's use cases from BuzzCoviModule. */
internal class DaggerBuzzCoviComponent private constructor() {
    fun inject(buzzCovi: BuzzCovi) {
        val vastAds = BuzzCoviModule.providesVastAdInMemoryRepository()
        val videoStatus = BuzzCoviModule.providesVideoStatusInMemoryRepository()
        buzzCovi.loadVideoAdUseCase = LoadVideoAdUseCase(CoviVideoAdService(vastAds))
        buzzCovi.loadVideoViewUseCase = LoadVideoViewUseCase(CoviVideoViewService(vastAds))
        buzzCovi.applyPersistentVideoStatusUseCase = ApplyPersistentVideoStatusUseCase(videoStatus)
        buzzCovi.updatePersistentVideoStatusUseCase = UpdatePersistentVideoStatusUseCase(videoStatus)
    }

    companion object {
        fun create() = DaggerBuzzCoviComponent()
    }
}

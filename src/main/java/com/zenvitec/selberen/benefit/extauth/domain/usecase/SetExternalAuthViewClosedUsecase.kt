package com.zenvitec.selberen.benefit.extauth.domain.usecase

import externalauth.ExternalAuthContext
import io.reactivex.subjects.PublishSubject

/** Tells whoever opened the sign-in view (ExtauthModule's bus) that it closed. */
internal class SetExternalAuthViewClosedUsecase(private val rxBus: PublishSubject<Boolean>) {
    companion object {
        /** The view closed (MultiTaskDispatcher's closed listener): the bus hears whether the user signed in. */
        @JvmStatic
        fun a(usecase: SetExternalAuthViewClosedUsecase, externalAuthContext: ExternalAuthContext) {
            usecase.rxBus.onNext(externalAuthContext.signedIn)
        }
    }
}

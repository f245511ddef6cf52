package com.zenvitec.selberen.benefit.extauth.di

import android.content.Context
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthServiceApi
import io.reactivex.subjects.PublishSubject

/** The external sign-in's shared objects. */
internal object ExtauthModule {
    /** Tells whoever opened the sign-in view that it closed, and whether the user signed in. */
    private val viewClosedBus: PublishSubject<Boolean> = PublishSubject.create()

    fun provideRxBus(): PublishSubject<Boolean> = viewClosedBus

    fun provideExternalAuthDataStore(context: Context): DataStore = DataStore(context.applicationContext, "buzz_extauth")

    fun provideExternalAuthServiceApi(): ExternalAuthServiceApi =
        SelbeRenBenefitBase.getInstance().benefitBaseComponent.authorizedRetrofit(ServerDomain.BASE).create(ExternalAuthServiceApi::class.java)
}

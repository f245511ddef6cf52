/*
 * Wires a native overlay service by hand. inject builds an OkHttp client and a Retrofit
 * PriorityContentApi on the base server domain over that client. From the API it builds the chain
 * of data source, repository and use case, and sets the use case on the service along with a
 * DataStore. Each call builds a new client and API.
 */
package com.zenvitec.selberen.benefit.presentation.di

import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.ad.data.repository.PriorityContentRepositoryImpl
import com.zenvitec.selberen.benefit.core.ad.data.source.remote.PriorityContentDataSourceRetrofit
import com.zenvitec.selberen.benefit.core.ad.domain.usecase.RequestPriorityContentUseCase
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.core.network.PriorityContentApi
import com.zenvitec.selberen.benefit.nativead.domain.NativeOverlayService
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoader
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Gives the native ads' component of a unit (the SDK's entry point is the provider). */
interface NativeComponentProvider {
    fun getNativeComponent(unitId: String): NativeComponent
}

/** The native ads' objects of one unit, written by hand. */
class NativeComponent(private val unitId: String) {
    fun inject(service: NativeOverlayService) {
        // The interceptor reads NativeAdLoader's headers on every request, so a header change
        // reaches later requests. header() replaces any header of the same name already on the
        // request.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { NativeAdLoader.headers().forEach { (k, v) -> header(k, v) } }.build())
        }.build()
        // Like NativeArticleLoader's api(), this forces exactly one trailing slash on the base
        // URL.
        val api = Retrofit.Builder()
            .baseUrl(ServerUrlSettings[ServerDomain.BASE].url.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PriorityContentApi::class.java)
        service.requestPriorityContentUseCase = RequestPriorityContentUseCase(PriorityContentRepositoryImpl(PriorityContentDataSourceRetrofit(api)))
        // The DataStore is opened on the SDK's application context under a fixed name that does
        // not depend on unitId.
        service.dataStore = DataStore(SelbeRenBenefitBase.getInstance().core.applicationContext, "com.zenvitec.selberen.benefit.DataStore")
    }
}

/*
 * Provider functions that build the API client as a chain. A HeaderBuilder feeds a header
 * interceptor, the interceptor goes into OkHttp, OkHttp and Gson go into Retrofit, and Retrofit
 * creates BuzzBoosterApi. interceptWithHeaders adds the headers to a request as it passes through
 * a chain.
 */
package com.zenvitec.booster.internal.library.network.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.HeaderBuilder
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.brotli.BrotliInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The booster API's client: header interceptor, OkHttp, Retrofit on the base URL, the API. */
internal abstract class NetworkModule {
    companion object {
        fun providesGson(): Gson = GsonBuilder().create()

        fun provideHeaderBuilder(unitId: String?, authorizationTokenManager: AuthorizationTokenManager) =
            HeaderBuilder(unitId, authorizationTokenManager)

        fun providesHeaderInterceptor(context: Context, headerBuilder: HeaderBuilder): Interceptor =
            HeaderInterceptor(context, headerBuilder)

        /**
         * Interceptors run in the order they are added, so the booster headers are set before
         * BrotliInterceptor adds its Accept-Encoding and decodes Brotli answers.
         */
        fun providesOkHttpClient(headerInterceptor: Interceptor): OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(BrotliInterceptor)
            .build()

        /**
         * Retrofit needs baseUrl to end with a slash, or the builder throws.
         */
        fun providesRetrofit(gson: Gson, okHttpClient: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        @JvmName("providesBuzzBoosterApi\$buzz_booster_release")
        fun providesBuzzBoosterApi(retrofit: Retrofit): BuzzBoosterApi = retrofit.create(BuzzBoosterApi::class.java)

        fun interceptWithHeaders(headerBuilder: HeaderBuilder, context: Context, chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
            // The headers are built anew for each request, so a token stored later is sent from
            // the next call on; header() replaces any earlier value of the same name.
            headerBuilder.build(context).forEach { (name, value) -> request.header(name, value) }
            return chain.proceed(request.build())
        }
    }
}

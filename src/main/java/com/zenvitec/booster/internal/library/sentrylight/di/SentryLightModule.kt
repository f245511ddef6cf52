/*
 * Dagger module that builds the scoped network stack for sending events. The SentryConfig feeds an
 * interceptor that adds the auth header. That interceptor goes into an OkHttp client that also
 * handles brotli, and the client, together with a null-keeping Gson, backs a Retrofit instance
 * that creates SentryAPI. Every provider is scoped, so one component shares a single instance of
 * each.
 */
package com.zenvitec.booster.internal.library.sentrylight.di

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.brotli.BrotliInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
abstract class SentryLightModule {
    @Module
    companion object {
        @Provides
        @SentryScope
        fun providesSentryHeaderInterceptor(sentryConfig: SentryConfig): Interceptor = Interceptor {
            addSentryAuthHeader(sentryConfig, it)
        }

        @Provides
        @SentryScope
        fun providesSentryOkHttpClient(headerInterceptor: Interceptor): OkHttpClient {
            return OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(BrotliInterceptor) // support brotli format
                .build()
        }

        @Provides
        @SentryScope
        @JvmName("providesSentryAPI\$buzz_booster_release")
        internal fun providesSentryAPI(retrofit: Retrofit): SentryAPI {
            return retrofit.create(SentryAPI::class.java)
        }

        @Provides
        @SentryScope
        fun providesRetrofit(gson: Gson, okHttpClient: OkHttpClient, sentryConfig: SentryConfig): Retrofit {
            return Retrofit.Builder()
                .baseUrl("https://${sentryConfig.host}/api/${sentryConfig.projectId}/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        @Provides
        @SentryScope
        fun providesGson(): Gson {
            return GsonBuilder()
                .serializeNulls()
                .create()
        }

        private fun addSentryAuthHeader(sentryConfig: SentryConfig, chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
                .addHeader("X-Sentry-Auth", "Sentry sentry_version=7,sentry_client=exampleclient/1.0,sentry_key=${sentryConfig.sentryKey}")
                .build()
            return chain.proceed(request)
        }
    }
}

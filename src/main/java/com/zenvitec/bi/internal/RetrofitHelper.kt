/*
 * Builds a Retrofit client whose OkHttp stack stamps every outgoing request with a given header
 * map, handles Brotli-compressed responses and converts bodies with Gson. Callers pass the base
 * URL and the headers once. The interceptors are created for each client, so each client keeps its
 * own header map.
 */
package com.zenvitec.bi.internal

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.brotli.BrotliInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This class is for the retrofit instance with custom header
 */
object RetrofitHelper {
    private fun createHeaderInterceptor(headerMap: Map<String, String>): Interceptor =
        Interceptor { proceedWithHeaders(headerMap, it) }

    private fun proceedWithHeaders(
        headerMap: Map<String, String>,
        chain: Interceptor.Chain,
    ): Response {
        val newRequest =
            chain.request().newBuilder().apply {
                // addHeader appends rather than replaces, so a header the request already carries
                // ends up with a second value.
                headerMap.forEach { (key, value) -> addHeader(key, value) }
            }.build()

        return chain.proceed(newRequest)
    }

    private fun createBrotliInterceptor(): Interceptor = BrotliInterceptor

    fun getRetrofit(
        url: String,
        headerMap: Map<String, String>,
    ): Retrofit {
        val okHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(createHeaderInterceptor(headerMap))
                .addInterceptor(createBrotliInterceptor())
                .build()

        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
}

/*
 * An OkHttp interceptor that keeps a Context and a HeaderBuilder. It delegates each request to
 * NetworkModule.Companion.interceptWithHeaders, which receives the chain and produces the
 * response.
 */
package com.zenvitec.booster.internal.library.network.di;

import android.content.Context;

import com.zenvitec.booster.internal.library.network.HeaderBuilder;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class HeaderInterceptor implements Interceptor {
    public final Context context;
    public final HeaderBuilder headerBuilder;

    public HeaderInterceptor(Context context, HeaderBuilder headerBuilder) {
        this.headerBuilder = headerBuilder;
        this.context = context;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain realInterceptorChain) {
        // OkHttp calls this once for each request passing through the chain. All header work
        // happens in the companion method.
        return NetworkModule.Companion.interceptWithHeaders(this.headerBuilder, this.context, realInterceptorChain);
    }
}

package com.zenvitec.booster.internal.library.network.di;

import factory.DaggerFactory;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.zenvitec.booster.internal.library.network.HeaderBuilder;

import okhttp3.Interceptor;

import provider.DaggerProvider;

/**
 * Middle link of the network chain: a HeaderBuilder goes into this interceptor, and the
 * interceptor goes into the OkHttpClient factory.
 */
public final class NetworkModule_Companion_ProvidesHeaderInterceptorFactory implements DaggerFactory<Interceptor> {
  private final DaggerProvider<Context> contextProvider;

  private final DaggerProvider<HeaderBuilder> headerBuilderProvider;

  public NetworkModule_Companion_ProvidesHeaderInterceptorFactory(
      DaggerProvider<Context> contextProvider,
      DaggerProvider<HeaderBuilder> headerBuilderProvider) {
    this.contextProvider = contextProvider;
    this.headerBuilderProvider = headerBuilderProvider;
  }

  @Override
  public Interceptor get() {
    // Context and HeaderBuilder are fetched in that order and passed to the module unchanged.
    return providesHeaderInterceptor(contextProvider.get(), headerBuilderProvider.get());
  }

  public static NetworkModule_Companion_ProvidesHeaderInterceptorFactory create(
      DaggerProvider<Context> contextProvider,
      DaggerProvider<HeaderBuilder> headerBuilderProvider) {
    return new NetworkModule_Companion_ProvidesHeaderInterceptorFactory(contextProvider, headerBuilderProvider);
  }

  public static Interceptor providesHeaderInterceptor(Context context,
      HeaderBuilder headerBuilder) {
    // The value handed out is typed as the plain OkHttp Interceptor interface.
    Interceptor interceptor = NetworkModule.Companion.providesHeaderInterceptor(context, headerBuilder);
    d_2.b(interceptor);
    return interceptor;
  }
}

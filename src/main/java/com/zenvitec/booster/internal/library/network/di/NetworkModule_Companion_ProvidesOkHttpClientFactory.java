package com.zenvitec.booster.internal.library.network.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import provider.DaggerProvider;

/**
 * Builds the client around the single Interceptor bound in this graph.
 */
public final class NetworkModule_Companion_ProvidesOkHttpClientFactory implements DaggerFactory<OkHttpClient> {
  private final DaggerProvider<Interceptor> interceptorProvider;

  public NetworkModule_Companion_ProvidesOkHttpClientFactory(
      DaggerProvider<Interceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(interceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvidesOkHttpClientFactory create(
      DaggerProvider<Interceptor> interceptorProvider) {
    return new NetworkModule_Companion_ProvidesOkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(Interceptor interceptor) {
    // This factory adds no caching. Whether clients are shared depends on the module and on the
    // binding's scope.
    OkHttpClient okHttpClient = NetworkModule.Companion.providesOkHttpClient(interceptor);
    d_2.b(okHttpClient);
    return okHttpClient;
  }
}

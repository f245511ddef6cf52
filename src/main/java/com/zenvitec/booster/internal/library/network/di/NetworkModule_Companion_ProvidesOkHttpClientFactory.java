/*
 * Builds the OkHttpClient by handing one Interceptor to
 * NetworkModule.Companion.providesOkHttpClient and null-checking the result. The Interceptor is
 * fetched from its provider on each get().
 */
package com.zenvitec.booster.internal.library.network.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * This is the only dependency; the rest of the client configuration lives in the module method.
   */
  private final Provider<Interceptor> interceptorProvider;

  public NetworkModule_Companion_ProvidesOkHttpClientFactory(
      Provider<Interceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(interceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvidesOkHttpClientFactory create(
      Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_Companion_ProvidesOkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(Interceptor interceptor) {
    OkHttpClient okHttpClient = NetworkModule.Companion.providesOkHttpClient(interceptor);
    // A null client from the module method causes an exception here rather than reaching Retrofit
    // setup.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }
}

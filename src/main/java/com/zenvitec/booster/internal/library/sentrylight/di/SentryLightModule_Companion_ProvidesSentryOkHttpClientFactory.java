/*
 * Builds the OkHttpClient around one Interceptor taken from a provider and passed to
 * SentryLightModule.Companion.providesSentryOkHttpClient; a null client is rejected. The resulting
 * client is what the Retrofit factory receives.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory implements Factory {
  private final Provider interceptorProvider;

  public SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(
      Provider interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() asks the interceptor provider again; in the component that provider is
    // DoubleCheck-cached, so the same interceptor comes back.
    return providesSentryOkHttpClient((Interceptor) interceptorProvider.get());
  }

  public static SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory create(
      Provider interceptorProvider) {
    return new SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient providesSentryOkHttpClient(Interceptor interceptor) {
    OkHttpClient client = SentryLightModule.Companion.providesSentryOkHttpClient(interceptor);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}

package com.zenvitec.booster.internal.library.sentrylight.di;

import internal.DaggerFactory;

import com.bumptech.glide.d_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import provider.DaggerProvider;

/**
 * Builds the OkHttp client around the header interceptor. Its only dependency is
 * interceptorProvider.
 */
public final class SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory implements DaggerFactory {
  private final DaggerProvider interceptorProvider;

  public SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(
      DaggerProvider interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched again on every get(), because this factory caches nothing.
    return providesSentryOkHttpClient((Interceptor) interceptorProvider.get());
  }

  public static SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory create(
      DaggerProvider interceptorProvider) {
    return new SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient providesSentryOkHttpClient(Interceptor interceptor) {
    OkHttpClient client = SentryLightModule.Companion.providesSentryOkHttpClient(interceptor);
    d_2.b(client);
    return client;
  }
}

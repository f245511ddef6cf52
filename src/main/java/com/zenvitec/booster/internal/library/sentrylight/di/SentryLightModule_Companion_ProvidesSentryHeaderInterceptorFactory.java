/*
 * Makes the OkHttp Interceptor built from a SentryConfig by delegating to
 * SentryLightModule.Companion.providesSentryHeaderInterceptor and rejecting a null result. In the
 * component, its provider is the InstanceFactory holding the builder's config, so every call sees
 * the same config object.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;

import okhttp3.Interceptor;

import javax.inject.Provider;

public final class SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory implements Factory {
  private final Provider configProvider;

  public SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory(
      Provider configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Interceptor get() {
    return providesSentryHeaderInterceptor((SentryConfig) configProvider.get());
  }

  public static SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory create(
      Provider configProvider) {
    return new SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory(configProvider);
  }

  public static Interceptor providesSentryHeaderInterceptor(SentryConfig config) {
    Interceptor interceptor = SentryLightModule.Companion.providesSentryHeaderInterceptor(config);
    // Throws NullPointerException if the module returns null, so the client factory never receives
    // a null interceptor.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}

/*
 * Creates the Retrofit instance from three providers, for Gson, an OkHttpClient and a
 * SentryConfig, by handing their values to SentryLightModule.Companion.providesRetrofit. get()
 * resolves all three on each call, and the static providesRetrofit lets a caller that already
 * holds the values skip the providers.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SentryLightModule_Companion_ProvidesRetrofitFactory implements Factory {
  private final Provider gsonProvider;

  private final Provider okHttpClientProvider;

  private final Provider configProvider;

  public SentryLightModule_Companion_ProvidesRetrofitFactory(Provider gsonProvider,
      Provider okHttpClientProvider, Provider configProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // The casts rely on each provider yielding the named type; a provider of some other type fails
    // here with ClassCastException.
    return providesRetrofit((Gson) gsonProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (SentryConfig) configProvider.get());
  }

  public static SentryLightModule_Companion_ProvidesRetrofitFactory create(
      Provider gsonProvider, Provider okHttpClientProvider,
      Provider configProvider) {
    return new SentryLightModule_Companion_ProvidesRetrofitFactory(gsonProvider, okHttpClientProvider, configProvider);
  }

  public static Retrofit providesRetrofit(Gson gson, OkHttpClient okHttpClient,
      SentryConfig config) {
    Retrofit retrofit = SentryLightModule.Companion.providesRetrofit(gson, okHttpClient, config);
    // A null from the module method becomes a NullPointerException here instead of reaching code
    // that uses Retrofit.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}

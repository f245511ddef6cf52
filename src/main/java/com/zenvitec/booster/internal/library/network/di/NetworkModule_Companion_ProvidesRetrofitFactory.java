/*
 * Assembles the Retrofit instance from a Gson, an OkHttpClient and an app id string by calling
 * NetworkModule.Companion.providesRetrofit. get() pulls all three from their providers in that
 * order, and the returned Retrofit is null-checked. Retrofit is also the type that the
 * BuzzBoosterApi factory consumes.
 */
package com.zenvitec.booster.internal.library.network.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the value passed to the module method as appId.
   */
  private final Provider<String> stringProvider;

  public NetworkModule_Companion_ProvidesRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> stringProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(gsonProvider.get(), okHttpClientProvider.get(), stringProvider.get());
  }

  public static NetworkModule_Companion_ProvidesRetrofitFactory create(
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> stringProvider) {
    return new NetworkModule_Companion_ProvidesRetrofitFactory(gsonProvider, okHttpClientProvider, stringProvider);
  }

  /**
   * Static, so a component holding all three values can build Retrofit without going through
   * providers.
   */
  public static Retrofit providesRetrofit(Gson gson, OkHttpClient okHttpClient, String appId) {
    Retrofit retrofit = NetworkModule.Companion.providesRetrofit(gson, okHttpClient, appId);
    // Throws if the module method returns null, so no null Retrofit enters the graph.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}

package com.zenvitec.booster.internal.library.network.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import provider.DaggerProvider;

/**
 * Puts Retrofit together from Gson, the OkHttpClient and a String. The String reaches the module
 * as appId.
 */
public final class NetworkModule_Companion_ProvidesRetrofitFactory implements DaggerFactory<Retrofit> {
  private final DaggerProvider<Gson> gsonProvider;

  private final DaggerProvider<OkHttpClient> okHttpClientProvider;

  private final DaggerProvider<String> stringProvider;

  public NetworkModule_Companion_ProvidesRetrofitFactory(DaggerProvider<Gson> gsonProvider,
      DaggerProvider<OkHttpClient> okHttpClientProvider,
      DaggerProvider<String> stringProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public Retrofit get() {
    // The three providers map to gson, okHttpClient and appId by position. A String provider in
    // the wrong place would still compile.
    return providesRetrofit(gsonProvider.get(), okHttpClientProvider.get(), stringProvider.get());
  }

  public static NetworkModule_Companion_ProvidesRetrofitFactory create(
      DaggerProvider<Gson> gsonProvider, DaggerProvider<OkHttpClient> okHttpClientProvider,
      DaggerProvider<String> stringProvider) {
    return new NetworkModule_Companion_ProvidesRetrofitFactory(gsonProvider, okHttpClientProvider, stringProvider);
  }

  /**
   * The only input whose meaning is not fixed by its type is appId.
   */
  public static Retrofit providesRetrofit(Gson gson, OkHttpClient okHttpClient, String appId) {
    Retrofit retrofit = NetworkModule.Companion.providesRetrofit(gson, okHttpClient, appId);
    d_2.b(retrofit);
    return retrofit;
  }
}

/*
 * Builds an ExternalProfileServiceApi for Dagger. get() takes Retrofit from the provider, and the
 * static method asks the module for the API and fails fast on a null result.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.network.ExternalProfileServiceApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SelbeRenBenefitBaseModule_ProvideExternalProfileHttpClientFactory implements Factory<ExternalProfileServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SelbeRenBenefitBaseModule_ProvideExternalProfileHttpClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExternalProfileServiceApi get() {
    // Nothing is cached here, so each call asks the provider and the module again.
    return provideExternalProfileHttpClient(retrofitProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideExternalProfileHttpClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SelbeRenBenefitBaseModule_ProvideExternalProfileHttpClientFactory(retrofitProvider);
  }

  public static ExternalProfileServiceApi provideExternalProfileHttpClient(Retrofit retrofit) {
    ExternalProfileServiceApi api = SelbeRenBenefitBaseModule.INSTANCE.provideExternalProfileHttpClient(retrofit);
    // Dagger's check throws NullPointerException on null, so a null from the module surfaces here
    // rather than later, where the API is used.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

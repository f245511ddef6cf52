package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.network.ExternalProfileServiceApi;

import retrofit2.Retrofit;

import provider.DaggerProvider;

/**
 * Supplies ExternalProfileServiceApi from the module using the provided Retrofit. Each get() asks
 * the module again.
 */
public final class SelbeRenBenefitBaseModule_ProvideExternalProfileHttpClientFactory implements DaggerFactory<ExternalProfileServiceApi> {
  private final DaggerProvider<Retrofit> retrofitProvider;

  public SelbeRenBenefitBaseModule_ProvideExternalProfileHttpClientFactory(
      DaggerProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExternalProfileServiceApi get() {
    return provideExternalProfileHttpClient(retrofitProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideExternalProfileHttpClientFactory create(
      DaggerProvider<Retrofit> retrofitProvider) {
    return new SelbeRenBenefitBaseModule_ProvideExternalProfileHttpClientFactory(retrofitProvider);
  }

  /**
   * Static, so the module method can be reached without a factory instance or provider.
   */
  public static ExternalProfileServiceApi provideExternalProfileHttpClient(Retrofit retrofit) {
    ExternalProfileServiceApi api = SelbeRenBenefitBaseModule.INSTANCE.provideExternalProfileHttpClient(retrofit);
    d_2.b(api);
    return api;
  }
}

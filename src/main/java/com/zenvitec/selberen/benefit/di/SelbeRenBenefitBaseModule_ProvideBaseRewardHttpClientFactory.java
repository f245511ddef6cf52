package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.network.BaseRewardServiceApi;

import retrofit2.Retrofit;

import provider.DaggerProvider;

/**
 * Supplies BaseRewardServiceApi by delegating to SelbeRenBenefitBaseModule.INSTANCE. Each get() asks
 * the module again.
 */
public final class SelbeRenBenefitBaseModule_ProvideBaseRewardHttpClientFactory implements DaggerFactory<BaseRewardServiceApi> {
  private final DaggerProvider<Retrofit> retrofitProvider;

  public SelbeRenBenefitBaseModule_ProvideBaseRewardHttpClientFactory(
      DaggerProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaseRewardServiceApi get() {
    return provideBaseRewardHttpClient(retrofitProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideBaseRewardHttpClientFactory create(
      DaggerProvider<Retrofit> retrofitProvider) {
    return new SelbeRenBenefitBaseModule_ProvideBaseRewardHttpClientFactory(retrofitProvider);
  }

  /**
   * Static, so the module method can be reached without a factory instance or provider.
   */
  public static BaseRewardServiceApi provideBaseRewardHttpClient(Retrofit retrofit) {
    BaseRewardServiceApi api = SelbeRenBenefitBaseModule.INSTANCE.provideBaseRewardHttpClient(retrofit);
    d_2.b(api);
    return api;
  }
}

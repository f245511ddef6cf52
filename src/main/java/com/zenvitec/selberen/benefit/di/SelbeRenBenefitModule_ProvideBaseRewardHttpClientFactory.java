package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.BaseAdAdapter;
import com.zenvitec.selberen.benefit.core.network.BaseRewardServiceApi;

import retrofit2.Retrofit;

import provider.DaggerProvider;

/**
 * Builds the BaseRewardServiceApi from a Retrofit through SelbeRenBenefitModule.
 */
public final class SelbeRenBenefitModule_ProvideBaseRewardHttpClientFactory implements DaggerFactory<BaseRewardServiceApi> {
  private final DaggerProvider<Retrofit> retrofitProvider;

  public SelbeRenBenefitModule_ProvideBaseRewardHttpClientFactory(
      DaggerProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaseRewardServiceApi get() {
    // retrofitProvider is consulted on every get(), and the module is asked for a new API object
    // each time. This class holds no instance of its own.
    return provideBaseRewardHttpClient(retrofitProvider.get());
  }

  public static SelbeRenBenefitModule_ProvideBaseRewardHttpClientFactory create(
      DaggerProvider<Retrofit> retrofitProvider) {
    return new SelbeRenBenefitModule_ProvideBaseRewardHttpClientFactory(retrofitProvider);
  }

  public static BaseRewardServiceApi provideBaseRewardHttpClient(Retrofit retrofit) {
    BaseRewardServiceApi api = SelbeRenBenefitModule.INSTANCE.provideBaseRewardHttpClient(retrofit);
    BaseAdAdapter.checkNotNull(api);
    return api;
  }
}

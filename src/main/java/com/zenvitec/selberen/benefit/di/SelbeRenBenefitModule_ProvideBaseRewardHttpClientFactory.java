/*
 * A single Retrofit input feeds SelbeRenBenefitModule.provideBaseRewardHttpClient. get() fetches
 * it from retrofitProvider on each call and returns the module's api after a null check.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.network.BaseRewardServiceApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Builds the BaseRewardServiceApi from a Retrofit through SelbeRenBenefitModule.
 */
public final class SelbeRenBenefitModule_ProvideBaseRewardHttpClientFactory implements Factory<BaseRewardServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SelbeRenBenefitModule_ProvideBaseRewardHttpClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaseRewardServiceApi get() {
    return provideBaseRewardHttpClient(retrofitProvider.get());
  }

  /**
   * Returns a new factory each time; the provider is only stored until get() runs.
   */
  public static SelbeRenBenefitModule_ProvideBaseRewardHttpClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SelbeRenBenefitModule_ProvideBaseRewardHttpClientFactory(retrofitProvider);
  }

  public static BaseRewardServiceApi provideBaseRewardHttpClient(Retrofit retrofit) {
    BaseRewardServiceApi api = SelbeRenBenefitModule.INSTANCE.provideBaseRewardHttpClient(retrofit);
    // The module must not return null; if it does, NullPointerException is thrown before the api
    // is handed out.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

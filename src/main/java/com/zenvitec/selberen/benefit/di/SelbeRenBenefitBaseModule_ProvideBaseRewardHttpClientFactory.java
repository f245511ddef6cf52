/*
 * Turns a Retrofit instance into a BaseRewardServiceApi for Dagger. The static provide method
 * hands the Retrofit to the module and rejects a null result before returning it.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.network.BaseRewardServiceApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies BaseRewardServiceApi by delegating to SelbeRenBenefitBaseModule.INSTANCE. Each get() asks
 * the module again.
 */
public final class SelbeRenBenefitBaseModule_ProvideBaseRewardHttpClientFactory implements Factory<BaseRewardServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SelbeRenBenefitBaseModule_ProvideBaseRewardHttpClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaseRewardServiceApi get() {
    // Retrofit is pulled from the provider before the module is asked, so a failing provider stops
    // the module call.
    return provideBaseRewardHttpClient(retrofitProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideBaseRewardHttpClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SelbeRenBenefitBaseModule_ProvideBaseRewardHttpClientFactory(retrofitProvider);
  }

  public static BaseRewardServiceApi provideBaseRewardHttpClient(Retrofit retrofit) {
    BaseRewardServiceApi api = SelbeRenBenefitBaseModule.INSTANCE.provideBaseRewardHttpClient(retrofit);
    // Dagger's Preconditions.checkNotNullFromProvides throws NullPointerException if the module
    // returned null, so callers never receive null from this path.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

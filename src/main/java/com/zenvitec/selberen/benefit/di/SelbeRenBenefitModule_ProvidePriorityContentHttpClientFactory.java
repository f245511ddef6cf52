/*
 * Every get() fetches a Retrofit and gives it to the static providePriorityContentHttpClient,
 * which asks SelbeRenBenefitModule.INSTANCE for the api and throws on null.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.network.PriorityContentApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Turns the Retrofit from retrofitProvider into a PriorityContentApi through SelbeRenBenefitModule.
 */
public final class SelbeRenBenefitModule_ProvidePriorityContentHttpClientFactory implements Factory<PriorityContentApi> {
  /**
   * Held unread until get(); one retrofitProvider.get() call happens per api built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SelbeRenBenefitModule_ProvidePriorityContentHttpClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PriorityContentApi get() {
    return providePriorityContentHttpClient(retrofitProvider.get());
  }

  /**
   * Each call constructs a separate factory around the given provider.
   */
  public static SelbeRenBenefitModule_ProvidePriorityContentHttpClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SelbeRenBenefitModule_ProvidePriorityContentHttpClientFactory(retrofitProvider);
  }

  public static PriorityContentApi providePriorityContentHttpClient(Retrofit retrofit) {
    PriorityContentApi api = SelbeRenBenefitModule.INSTANCE.providePriorityContentHttpClient(retrofit);
    // NullPointerException is thrown here if the module yields no api, so a null never reaches an
    // injection site.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

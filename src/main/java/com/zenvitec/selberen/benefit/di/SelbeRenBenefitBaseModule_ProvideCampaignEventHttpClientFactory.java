/*
 * Produces CampaignEventServiceApi by resolving a Retrofit through a DaggerProvider and passing it
 * to the module's provideCampaignEventHttpClient.
 */
package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.network.CampaignEventServiceApi;

import retrofit2.Retrofit;

import provider.DaggerProvider;

public final class SelbeRenBenefitBaseModule_ProvideCampaignEventHttpClientFactory implements DaggerFactory<CampaignEventServiceApi> {
  private final DaggerProvider<Retrofit> retrofitProvider;

  public SelbeRenBenefitBaseModule_ProvideCampaignEventHttpClientFactory(
      DaggerProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CampaignEventServiceApi get() {
    // Each call asks the provider for Retrofit and the module for a service, and nothing is kept
    // between calls.
    return provideCampaignEventHttpClient(retrofitProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideCampaignEventHttpClientFactory create(
      DaggerProvider<Retrofit> retrofitProvider) {
    return new SelbeRenBenefitBaseModule_ProvideCampaignEventHttpClientFactory(retrofitProvider);
  }

  public static CampaignEventServiceApi provideCampaignEventHttpClient(Retrofit retrofit) {
    CampaignEventServiceApi api = SelbeRenBenefitBaseModule.INSTANCE.provideCampaignEventHttpClient(retrofit);
    // The module's result is passed to d_2.b, and then this same reference is returned.
    d_2.b(api);
    return api;
  }
}

/*
 * Creates the VideoEventServiceApi from a Retrofit via SelbeRenBenefitBaseModule, with its factory
 * and provider types taken from DaggerFactory and DaggerProvider rather than dagger.internal and
 * javax.inject.
 */
package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.BaseAdAdapter;
import com.zenvitec.selberen.benefit.core.video.data.source.remote.VideoEventServiceApi;

import retrofit2.Retrofit;

import provider.DaggerProvider;

public final class SelbeRenBenefitBaseModule_ProvideVideoEventHttpClientFactory implements DaggerFactory<VideoEventServiceApi> {
  /**
   * Consulted on each get(), so every api requested causes one retrofitProvider.get() call.
   */
  private final DaggerProvider<Retrofit> retrofitProvider;

  public SelbeRenBenefitBaseModule_ProvideVideoEventHttpClientFactory(
      DaggerProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoEventServiceApi get() {
    return provideVideoEventHttpClient(retrofitProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideVideoEventHttpClientFactory create(
      DaggerProvider<Retrofit> retrofitProvider) {
    return new SelbeRenBenefitBaseModule_ProvideVideoEventHttpClientFactory(retrofitProvider);
  }

  public static VideoEventServiceApi provideVideoEventHttpClient(Retrofit retrofit) {
    VideoEventServiceApi api = SelbeRenBenefitBaseModule.INSTANCE.provideVideoEventHttpClient(retrofit);
    // Returned unchanged after the BaseAdAdapter.checkNotNull call; the return value of that call
    // is not used.
    BaseAdAdapter.checkNotNull(api);
    return api;
  }
}

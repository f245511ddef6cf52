package com.zenvitec.booster.internal.library.sentrylight.di;

import internal.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;

import retrofit2.Retrofit;

import provider.DaggerProvider;

/**
 * Last link of the chain: it turns the Retrofit instance into SentryAPI.
 */
public final class SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory implements DaggerFactory {
  private final DaggerProvider retrofitProvider;

  public SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory(
      DaggerProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SentryAPI get() {
    // Each get() calls retrofitProvider.get() and the module method again. This factory keeps
    // nothing between calls.
    return providesSentryAPI$buzz_booster_release((Retrofit) retrofitProvider.get());
  }

  public static SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory create(
      DaggerProvider retrofitProvider) {
    return new SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory(retrofitProvider);
  }

  /**
   * Can be used without a factory. The module result goes through d_2.b before it is returned.
   */
  public static SentryAPI providesSentryAPI$buzz_booster_release(Retrofit retrofit) {
    SentryAPI api = SentryLightModule.Companion.providesSentryAPI$buzz_booster_release(retrofit);
    d_2.b(api);
    return api;
  }
}

/*
 * Turns a Retrofit instance into a SentryAPI by passing the provider's value to
 * SentryLightModule.Companion.providesSentryAPI$buzz_booster_release and refusing a null result.
 * The component wraps this factory in DoubleCheck, so the API is built once per component.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory implements Factory {
  private final Provider retrofitProvider;

  public SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory(
      Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SentryAPI get() {
    // Getting the Retrofit value here is what pulls the whole client chain into existence on first
    // use.
    return providesSentryAPI$buzz_booster_release((Retrofit) retrofitProvider.get());
  }

  public static SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory create(
      Provider retrofitProvider) {
    return new SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory(retrofitProvider);
  }

  public static SentryAPI providesSentryAPI$buzz_booster_release(Retrofit retrofit) {
    SentryAPI api = SentryLightModule.Companion.providesSentryAPI$buzz_booster_release(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

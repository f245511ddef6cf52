/*
 * Turns a Retrofit instance into the BuzzBoosterApi object by calling
 * NetworkModule.Companion.providesBuzzBoosterApi$buzz_booster_release. Retrofit is fetched from
 * its provider on each get(). The method names here must match the companion's method name
 * exactly.
 */
package com.zenvitec.booster.internal.library.network.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory implements Factory<BuzzBoosterApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BuzzBoosterApi get() {
    // The module method is called again on every get(). Any reuse of Retrofit or of the API object
    // depends on how providers are scoped outside this class.
    return providesBuzzBoosterApi$buzz_booster_release(retrofitProvider.get());
  }

  public static NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory(retrofitProvider);
  }

  public static BuzzBoosterApi providesBuzzBoosterApi$buzz_booster_release(Retrofit retrofit) {
    BuzzBoosterApi api = NetworkModule.Companion.providesBuzzBoosterApi$buzz_booster_release(retrofit);
    // A null API object from the module method causes an exception here rather than being
    // injected.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

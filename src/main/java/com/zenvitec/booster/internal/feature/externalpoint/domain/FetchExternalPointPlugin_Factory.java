/*
 * Builds FetchExternalPointPlugin instances for Dagger: the provider stored at construction is
 * read again on each get(), and its result is cast to FetchBuzzBoosterConfig and passed to the
 * constructor.
 */
package com.zenvitec.booster.internal.feature.externalpoint.domain;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import javax.inject.Provider;

public final class FetchExternalPointPlugin_Factory implements Factory {
  private final Provider configProvider;

  public FetchExternalPointPlugin_Factory(Provider configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public FetchExternalPointPlugin get() {
    // The cast throws ClassCastException if the provider yields any other type.
    return newInstance((FetchBuzzBoosterConfig) configProvider.get());
  }

  public static FetchExternalPointPlugin_Factory create(
      Provider configProvider) {
    return new FetchExternalPointPlugin_Factory(configProvider);
  }

  public static FetchExternalPointPlugin newInstance(FetchBuzzBoosterConfig config) {
    return new FetchExternalPointPlugin(config);
  }
}

package com.zenvitec.booster.internal.feature.externalpoint.domain;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import xd.a_2;

public final class FetchExternalPointPlugin_Factory implements b_2 {
  private final a_2 configProvider;

  public FetchExternalPointPlugin_Factory(a_2 configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public FetchExternalPointPlugin get() {
    // Each call builds a new plugin from a config fetched anew from the provider. A provider of
    // any other type throws ClassCastException here.
    return newInstance((FetchBuzzBoosterConfig) configProvider.get());
  }

  public static FetchExternalPointPlugin_Factory create(
      a_2 configProvider) {
    return new FetchExternalPointPlugin_Factory(configProvider);
  }

  public static FetchExternalPointPlugin newInstance(FetchBuzzBoosterConfig config) {
    return new FetchExternalPointPlugin(config);
  }
}

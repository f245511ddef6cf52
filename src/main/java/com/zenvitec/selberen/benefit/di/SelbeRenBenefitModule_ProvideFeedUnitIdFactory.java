package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig;

import provider.DaggerProvider;

/**
 * Provides a plain String taken from the config.
 */
public final class SelbeRenBenefitModule_ProvideFeedUnitIdFactory implements DaggerFactory<String> {
  private final DaggerProvider<SelbeRenBenefitConfig> configProvider;

  public SelbeRenBenefitModule_ProvideFeedUnitIdFactory(
      DaggerProvider<SelbeRenBenefitConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideFeedUnitId(configProvider.get());
  }

  public static SelbeRenBenefitModule_ProvideFeedUnitIdFactory create(
      DaggerProvider<SelbeRenBenefitConfig> configProvider) {
    return new SelbeRenBenefitModule_ProvideFeedUnitIdFactory(configProvider);
  }

  public static String provideFeedUnitId(SelbeRenBenefitConfig config) {
    // The module's result is returned without a checkNotNull call, so a null unit id passes
    // through unchanged.
    return SelbeRenBenefitModule.INSTANCE.provideFeedUnitId(config);
  }
}

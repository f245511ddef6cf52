/*
 * Supplies a String that SelbeRenBenefitModule.provideFeedUnitId derives from a
 * SelbeRenBenefitConfig, fetching the config on each get().
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig;

import javax.inject.Provider;

public final class SelbeRenBenefitModule_ProvideFeedUnitIdFactory implements Factory<String> {
  private final Provider<SelbeRenBenefitConfig> configProvider;

  public SelbeRenBenefitModule_ProvideFeedUnitIdFactory(
      Provider<SelbeRenBenefitConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideFeedUnitId(configProvider.get());
  }

  /**
   * Creates a new factory per call; configProvider is kept, not read.
   */
  public static SelbeRenBenefitModule_ProvideFeedUnitIdFactory create(
      Provider<SelbeRenBenefitConfig> configProvider) {
    return new SelbeRenBenefitModule_ProvideFeedUnitIdFactory(configProvider);
  }

  public static String provideFeedUnitId(SelbeRenBenefitConfig config) {
    // Returned without a null check, so a null from the module passes straight through.
    return SelbeRenBenefitModule.INSTANCE.provideFeedUnitId(config);
  }
}

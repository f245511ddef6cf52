package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig;
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator;

import provider.DaggerProvider;

/**
 * Depends only on the SelbeRenBenefitConfig from configProvider.
 */
public final class SelbeRenBenefitModule_ProvideFeedNavigatorFactory implements DaggerFactory<SelbeRenNavigator> {
  private final DaggerProvider<SelbeRenBenefitConfig> configProvider;

  public SelbeRenBenefitModule_ProvideFeedNavigatorFactory(
      DaggerProvider<SelbeRenBenefitConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SelbeRenNavigator get() {
    return provideFeedNavigator(configProvider.get());
  }

  public static SelbeRenBenefitModule_ProvideFeedNavigatorFactory create(
      DaggerProvider<SelbeRenBenefitConfig> configProvider) {
    return new SelbeRenBenefitModule_ProvideFeedNavigatorFactory(configProvider);
  }

  /**
   * Unlike most sibling factories, this one makes no checkNotNull call. Whatever the module
   * returns, including null, is handed straight to the caller.
   */
  public static SelbeRenNavigator provideFeedNavigator(SelbeRenBenefitConfig config) {
    return SelbeRenBenefitModule.INSTANCE.provideFeedNavigator(config);
  }
}

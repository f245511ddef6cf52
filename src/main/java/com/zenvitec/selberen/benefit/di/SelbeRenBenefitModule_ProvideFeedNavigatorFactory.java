/*
 * get() reads the config and returns whatever SelbeRenBenefitModule.provideFeedNavigator gives for
 * it.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig;
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator;

import javax.inject.Provider;

/**
 * Depends only on the SelbeRenBenefitConfig from configProvider.
 */
public final class SelbeRenBenefitModule_ProvideFeedNavigatorFactory implements Factory<SelbeRenNavigator> {
  /**
   * Read once per get(); this factory does not cache the config.
   */
  private final Provider<SelbeRenBenefitConfig> configProvider;

  public SelbeRenBenefitModule_ProvideFeedNavigatorFactory(
      Provider<SelbeRenBenefitConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SelbeRenNavigator get() {
    return provideFeedNavigator(configProvider.get());
  }

  public static SelbeRenBenefitModule_ProvideFeedNavigatorFactory create(
      Provider<SelbeRenBenefitConfig> configProvider) {
    return new SelbeRenBenefitModule_ProvideFeedNavigatorFactory(configProvider);
  }

  public static SelbeRenNavigator provideFeedNavigator(SelbeRenBenefitConfig config) {
    // No null check is applied, so a null navigator from the module is returned to the caller as
    // is, unlike the factories here that wrap their result in a check.
    return SelbeRenBenefitModule.INSTANCE.provideFeedNavigator(config);
  }
}

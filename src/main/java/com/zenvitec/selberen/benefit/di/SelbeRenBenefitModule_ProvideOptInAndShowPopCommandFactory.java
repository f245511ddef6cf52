/*
 * Creates an OptInAndShowCommand through SelbeRenBenefitModule from three inputs: a
 * SelbeRenBenefitConfig, a DataStore and a Context. Each get() reads configProvider, storeProvider
 * and contextProvider left to right and passes them in that order.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import android.content.Context;

import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig;
import com.zenvitec.selberen.benefit.core.io.DataStore;
import com.zenvitec.selberen.benefit.presentation.feed.fab.OptInAndShowCommand;

import javax.inject.Provider;

public final class SelbeRenBenefitModule_ProvideOptInAndShowPopCommandFactory implements Factory<OptInAndShowCommand> {
  private final Provider<SelbeRenBenefitConfig> configProvider;

  private final Provider<DataStore> storeProvider;

  private final Provider<Context> contextProvider;

  /**
   * Parameter order is config, store, context; in the other factories here that take a Context it
   * comes first, so callers must follow this class's own order.
   */
  public SelbeRenBenefitModule_ProvideOptInAndShowPopCommandFactory(
      Provider<SelbeRenBenefitConfig> configProvider, Provider<DataStore> storeProvider,
      Provider<Context> contextProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OptInAndShowCommand get() {
    return provideOptInAndShowPopCommand(configProvider.get(), storeProvider.get(), contextProvider.get());
  }

  public static SelbeRenBenefitModule_ProvideOptInAndShowPopCommandFactory create(
      Provider<SelbeRenBenefitConfig> configProvider, Provider<DataStore> storeProvider,
      Provider<Context> contextProvider) {
    return new SelbeRenBenefitModule_ProvideOptInAndShowPopCommandFactory(configProvider, storeProvider, contextProvider);
  }

  public static OptInAndShowCommand provideOptInAndShowPopCommand(SelbeRenBenefitConfig config,
      DataStore store, Context context) {
    // Returned without a null check, so a null from the module reaches the caller.
    return SelbeRenBenefitModule.INSTANCE.provideOptInAndShowPopCommand(config, store, context);
  }
}

/*
 * Each get() obtains a core from coreProvider and passes it to the static providesAuthManager,
 * which returns the manager only if it is non-null.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.core.auth.AuthManager;

import javax.inject.Provider;

/**
 * Obtains the AuthManager through SelbeRenBenefitModule, from the SelbeRenBenefitCore that
 * coreProvider supplies.
 */
public final class SelbeRenBenefitModule_ProvidesAuthManagerFactory implements Factory<AuthManager> {
  /**
   * The same SelbeRenBenefitCore type feeds the base module's families-policy factory; here it
   * goes to SelbeRenBenefitModule instead.
   */
  private final Provider<SelbeRenBenefitCore> coreProvider;

  public SelbeRenBenefitModule_ProvidesAuthManagerFactory(
      Provider<SelbeRenBenefitCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public AuthManager get() {
    return providesAuthManager(coreProvider.get());
  }

  /**
   * Returns a new factory per call; coreProvider is read only in get().
   */
  public static SelbeRenBenefitModule_ProvidesAuthManagerFactory create(
      Provider<SelbeRenBenefitCore> coreProvider) {
    return new SelbeRenBenefitModule_ProvidesAuthManagerFactory(coreProvider);
  }

  public static AuthManager providesAuthManager(SelbeRenBenefitCore core) {
    AuthManager manager = SelbeRenBenefitModule.INSTANCE.providesAuthManager(core);
    // If the module returns null, NullPointerException is thrown and no manager is returned.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}

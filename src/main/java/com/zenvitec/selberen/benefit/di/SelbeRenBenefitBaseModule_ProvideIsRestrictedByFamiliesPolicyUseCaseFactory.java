/*
 * Each get() pulls a SelbeRenBenefitCore from coreProvider and passes it to the static provide
 * method. That method delegates to SelbeRenBenefitBaseModule.INSTANCE and rejects a null result.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import javax.inject.Provider;

/**
 * Builds the families-policy use case from the SelbeRenBenefitCore that coreProvider supplies,
 * through the base module.
 */
public final class SelbeRenBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory implements Factory<IsRestrictedByFamiliesPolicyUseCase> {
  /**
   * Queried once per get(), so the core is requested again for every use case this factory builds.
   */
  private final Provider<SelbeRenBenefitCore> coreProvider;

  public SelbeRenBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory(
      Provider<SelbeRenBenefitCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public IsRestrictedByFamiliesPolicyUseCase get() {
    return provideIsRestrictedByFamiliesPolicyUseCase(coreProvider.get());
  }

  /**
   * Returns a new factory on each call; the provider is stored, not invoked, so nothing is built
   * until get().
   */
  public static SelbeRenBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory create(
      Provider<SelbeRenBenefitCore> coreProvider) {
    return new SelbeRenBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory(coreProvider);
  }

  public static IsRestrictedByFamiliesPolicyUseCase provideIsRestrictedByFamiliesPolicyUseCase(
      SelbeRenBenefitCore core) {
    IsRestrictedByFamiliesPolicyUseCase useCase = SelbeRenBenefitBaseModule.INSTANCE.provideIsRestrictedByFamiliesPolicyUseCase(core);
    // A null use case from the module raises NullPointerException here instead of reaching the
    // injection site.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}

package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.BaseAdAdapter;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import provider.DaggerProvider;

/**
 * Builds the families-policy use case from the SelbeRenBenefitCore that coreProvider supplies,
 * through the base module.
 */
public final class SelbeRenBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory implements DaggerFactory<IsRestrictedByFamiliesPolicyUseCase> {
  private final DaggerProvider<SelbeRenBenefitCore> coreProvider;

  public SelbeRenBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory(
      DaggerProvider<SelbeRenBenefitCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public IsRestrictedByFamiliesPolicyUseCase get() {
    // coreProvider is resolved on every call, so each get() may hand back a different use case
    // unless the provider or the module reuses one.
    return provideIsRestrictedByFamiliesPolicyUseCase(coreProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory create(
      DaggerProvider<SelbeRenBenefitCore> coreProvider) {
    return new SelbeRenBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory(coreProvider);
  }

  public static IsRestrictedByFamiliesPolicyUseCase provideIsRestrictedByFamiliesPolicyUseCase(
      SelbeRenBenefitCore core) {
    IsRestrictedByFamiliesPolicyUseCase useCase = SelbeRenBenefitBaseModule.INSTANCE.provideIsRestrictedByFamiliesPolicyUseCase(core);
    BaseAdAdapter.checkNotNull(useCase);
    return useCase;
  }
}

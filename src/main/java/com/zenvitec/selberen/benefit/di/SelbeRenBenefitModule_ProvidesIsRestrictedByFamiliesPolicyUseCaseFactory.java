package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import provider.DaggerProvider;

/**
 * Unlike the other module factories in this package, this one depends on SelbeRenBenefitCore rather
 * than the base component. Its provider must supply the core.
 */
public final class SelbeRenBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory implements DaggerFactory<IsRestrictedByFamiliesPolicyUseCase> {
    private final DaggerProvider<SelbeRenBenefitCore> coreProvider;

    @Override
    public IsRestrictedByFamiliesPolicyUseCase get() {
        // The core is read on every get() and never stored, so a provider that returns a different
        // core takes effect on the next call.
        return providesIsRestrictedByFamiliesPolicyUseCase(this.coreProvider.get());
    }

    public SelbeRenBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory(DaggerProvider<SelbeRenBenefitCore> daggerProvider) {
        this.coreProvider = daggerProvider;
    }

    public static SelbeRenBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory create(DaggerProvider<SelbeRenBenefitCore> daggerProvider) {
        return new SelbeRenBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory(daggerProvider);
    }

    public static IsRestrictedByFamiliesPolicyUseCase providesIsRestrictedByFamiliesPolicyUseCase(SelbeRenBenefitCore selbeRenBenefitCore) {
        IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase = SelbeRenBenefitModule.INSTANCE.providesIsRestrictedByFamiliesPolicyUseCase(selbeRenBenefitCore);
        d_2.b(isRestrictedByFamiliesPolicyUseCase);
        return isRestrictedByFamiliesPolicyUseCase;
    }
}

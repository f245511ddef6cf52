/*
 * Supplies an IsRestrictedByFamiliesPolicyUseCase by handing a SelbeRenBenefitCore to the shared
 * SelbeRenBenefitModule instance and null-checking the result. get() fetches the core from its
 * provider on each call and then runs the static method, which can also be used on its own with a
 * core in hand.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import javax.inject.Provider;

/**
 * Unlike the other module factories in this package, this one depends on SelbeRenBenefitCore rather
 * than the base component. Its provider must supply the core.
 */
public final class SelbeRenBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory implements Factory<IsRestrictedByFamiliesPolicyUseCase> {
    /**
     * Nothing from this provider is stored, and each get() calls it again.
     */
    private final Provider<SelbeRenBenefitCore> coreProvider;

    @Override
    public IsRestrictedByFamiliesPolicyUseCase get() {
        return providesIsRestrictedByFamiliesPolicyUseCase(this.coreProvider.get());
    }

    public SelbeRenBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory(Provider<SelbeRenBenefitCore> daggerProvider) {
        this.coreProvider = daggerProvider;
    }

    public static SelbeRenBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory create(Provider<SelbeRenBenefitCore> daggerProvider) {
        return new SelbeRenBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory(daggerProvider);
    }

    /**
     * With a core passed in, the lookup is a single module call. For example, two calls with the
     * same core reach the module twice, because no result is cached here.
     */
    public static IsRestrictedByFamiliesPolicyUseCase providesIsRestrictedByFamiliesPolicyUseCase(SelbeRenBenefitCore selbeRenBenefitCore) {
        IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase = SelbeRenBenefitModule.INSTANCE.providesIsRestrictedByFamiliesPolicyUseCase(selbeRenBenefitCore);
        Preconditions.checkNotNullFromProvides(isRestrictedByFamiliesPolicyUseCase);
        return isRestrictedByFamiliesPolicyUseCase;
    }
}

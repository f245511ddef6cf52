/*
 * Turns a SelbeRenBenefitBaseComponent into a GetExternalProfileUseCase by delegating to the
 * shared SelbeRenBenefitModule instance and rejecting a null result. Instance get() reads the
 * component from its provider and then takes the same static path, which code holding a component
 * can also call directly.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;

import javax.inject.Provider;

/**
 * Builds GetExternalProfileUseCase from SelbeRenBenefitBaseComponent. No result is kept, so repeated
 * get() calls each go to the module.
 */
public final class SelbeRenBenefitModule_ProvidesGetExternalProfileUseCaseFactory implements Factory<GetExternalProfileUseCase> {
    /**
     * Read inside get() rather than in the constructor, so the component is not needed until a use
     * case is requested.
     */
    private final Provider<SelbeRenBenefitBaseComponent> componentProvider;

    @Override
    public GetExternalProfileUseCase get() {
        return providesGetExternalProfileUseCase(this.componentProvider.get());
    }

    public SelbeRenBenefitModule_ProvidesGetExternalProfileUseCaseFactory(Provider<SelbeRenBenefitBaseComponent> daggerProvider) {
        this.componentProvider = daggerProvider;
    }

    public static SelbeRenBenefitModule_ProvidesGetExternalProfileUseCaseFactory create(Provider<SelbeRenBenefitBaseComponent> daggerProvider) {
        return new SelbeRenBenefitModule_ProvidesGetExternalProfileUseCaseFactory(daggerProvider);
    }

    public static GetExternalProfileUseCase providesGetExternalProfileUseCase(SelbeRenBenefitBaseComponent selbeRenBenefitBaseComponent) {
        GetExternalProfileUseCase getExternalProfileUseCase = SelbeRenBenefitModule.INSTANCE.providesGetExternalProfileUseCase(selbeRenBenefitBaseComponent);
        // A null from the module surfaces here as a NullPointerException rather than later, where
        // the use case is used.
        Preconditions.checkNotNullFromProvides(getExternalProfileUseCase);
        return getExternalProfileUseCase;
    }
}

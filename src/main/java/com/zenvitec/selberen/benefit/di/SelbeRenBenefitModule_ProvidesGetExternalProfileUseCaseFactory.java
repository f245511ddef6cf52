package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;

import provider.DaggerProvider;

/**
 * Builds GetExternalProfileUseCase from SelbeRenBenefitBaseComponent. No result is kept, so repeated
 * get() calls each go to the module.
 */
public final class SelbeRenBenefitModule_ProvidesGetExternalProfileUseCaseFactory implements DaggerFactory<GetExternalProfileUseCase> {
    private final DaggerProvider<SelbeRenBenefitBaseComponent> componentProvider;

    @Override
    public GetExternalProfileUseCase get() {
        return providesGetExternalProfileUseCase(this.componentProvider.get());
    }

    public SelbeRenBenefitModule_ProvidesGetExternalProfileUseCaseFactory(DaggerProvider<SelbeRenBenefitBaseComponent> daggerProvider) {
        this.componentProvider = daggerProvider;
    }

    public static SelbeRenBenefitModule_ProvidesGetExternalProfileUseCaseFactory create(DaggerProvider<SelbeRenBenefitBaseComponent> daggerProvider) {
        return new SelbeRenBenefitModule_ProvidesGetExternalProfileUseCaseFactory(daggerProvider);
    }

    /**
     * Static so a caller that already holds a component can get the use case without building a
     * factory or provider.
     */
    public static GetExternalProfileUseCase providesGetExternalProfileUseCase(SelbeRenBenefitBaseComponent selbeRenBenefitBaseComponent) {
        GetExternalProfileUseCase getExternalProfileUseCase = SelbeRenBenefitModule.INSTANCE.providesGetExternalProfileUseCase(selbeRenBenefitBaseComponent);
        d_2.b(getExternalProfileUseCase);
        return getExternalProfileUseCase;
    }
}

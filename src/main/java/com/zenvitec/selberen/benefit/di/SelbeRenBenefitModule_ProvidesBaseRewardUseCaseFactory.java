package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase;

import provider.DaggerProvider;

/**
 * Supplies BaseRewardUseCase from the base component. Nothing is cached here, so every get() goes
 * back to the module.
 */
public final class SelbeRenBenefitModule_ProvidesBaseRewardUseCaseFactory implements DaggerFactory<BaseRewardUseCase> {
    private final DaggerProvider<SelbeRenBenefitBaseComponent> componentProvider;

    @Override
    public BaseRewardUseCase get() {
        // The component is read from the provider on each call, not at construction, so the
        // provider is untouched until first use.
        return providesBaseRewardUseCase(this.componentProvider.get());
    }

    public SelbeRenBenefitModule_ProvidesBaseRewardUseCaseFactory(DaggerProvider<SelbeRenBenefitBaseComponent> daggerProvider) {
        this.componentProvider = daggerProvider;
    }

    public static SelbeRenBenefitModule_ProvidesBaseRewardUseCaseFactory create(DaggerProvider<SelbeRenBenefitBaseComponent> daggerProvider) {
        return new SelbeRenBenefitModule_ProvidesBaseRewardUseCaseFactory(daggerProvider);
    }

    public static BaseRewardUseCase providesBaseRewardUseCase(SelbeRenBenefitBaseComponent selbeRenBenefitBaseComponent) {
        BaseRewardUseCase baseRewardUseCase = SelbeRenBenefitModule.INSTANCE.providesBaseRewardUseCase(selbeRenBenefitBaseComponent);
        d_2.b(baseRewardUseCase);
        return baseRewardUseCase;
    }
}

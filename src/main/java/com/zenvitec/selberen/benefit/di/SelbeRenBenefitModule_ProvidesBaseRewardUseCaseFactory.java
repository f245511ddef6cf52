/*
 * Supplies a BaseRewardUseCase by pulling a SelbeRenBenefitBaseComponent from the stored provider
 * and passing it to the shared SelbeRenBenefitModule instance. get() and the static
 * providesBaseRewardUseCase follow one path, so code that already holds a component can skip the
 * provider.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase;

import javax.inject.Provider;

public final class SelbeRenBenefitModule_ProvidesBaseRewardUseCaseFactory implements Factory<BaseRewardUseCase> {
    /**
     * Queried on every get(), and nothing is cached here, so any reuse of the component depends on
     * this provider.
     */
    private final Provider<SelbeRenBenefitBaseComponent> componentProvider;

    @Override
    public BaseRewardUseCase get() {
        return providesBaseRewardUseCase(this.componentProvider.get());
    }

    public SelbeRenBenefitModule_ProvidesBaseRewardUseCaseFactory(Provider<SelbeRenBenefitBaseComponent> daggerProvider) {
        this.componentProvider = daggerProvider;
    }

    public static SelbeRenBenefitModule_ProvidesBaseRewardUseCaseFactory create(Provider<SelbeRenBenefitBaseComponent> daggerProvider) {
        return new SelbeRenBenefitModule_ProvidesBaseRewardUseCaseFactory(daggerProvider);
    }

    public static BaseRewardUseCase providesBaseRewardUseCase(SelbeRenBenefitBaseComponent selbeRenBenefitBaseComponent) {
        BaseRewardUseCase baseRewardUseCase = SelbeRenBenefitModule.INSTANCE.providesBaseRewardUseCase(selbeRenBenefitBaseComponent);
        // Throws NullPointerException if the module returns null, so get() never returns null.
        Preconditions.checkNotNullFromProvides(baseRewardUseCase);
        return baseRewardUseCase;
    }
}

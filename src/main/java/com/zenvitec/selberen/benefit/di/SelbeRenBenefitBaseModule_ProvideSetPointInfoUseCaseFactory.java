/*
 * get() asks moduleProvider for its value and runs it through the static
 * provideSetPointInfoUseCase. That method calls SelbeRenBenefitBaseModule.INSTANCE and passes the
 * result to BaseAdAdapter.checkNotNull before returning it.
 */
package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.BaseAdAdapter;
import com.zenvitec.selberen.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.selberen.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;

import provider.DaggerProvider;

/**
 * The provider yields a UserContextModule, not a use case. That module object is handed to
 * SelbeRenBenefitBaseModule.provideSetPointInfoUseCase, which returns the SetPointInfoUsecase.
 */
public final class SelbeRenBenefitBaseModule_ProvideSetPointInfoUseCaseFactory implements DaggerFactory<SetPointInfoUsecase> {
  /**
   * The constructor only stores this provider; it is read once per get() of this factory.
   */
  private final DaggerProvider<UserContextModule> moduleProvider;

  public SelbeRenBenefitBaseModule_ProvideSetPointInfoUseCaseFactory(
      DaggerProvider<UserContextModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public SetPointInfoUsecase get() {
    return provideSetPointInfoUseCase(moduleProvider.get());
  }

  /**
   * Builds a new factory per call, unlike the factories here that share one object through a
   * holder.
   */
  public static SelbeRenBenefitBaseModule_ProvideSetPointInfoUseCaseFactory create(
      DaggerProvider<UserContextModule> moduleProvider) {
    return new SelbeRenBenefitBaseModule_ProvideSetPointInfoUseCaseFactory(moduleProvider);
  }

  /**
   * Being static, it can be called with a UserContextModule already in hand, with no factory
   * object needed.
   */
  public static SetPointInfoUsecase provideSetPointInfoUseCase(UserContextModule module) {
    SetPointInfoUsecase usecase = SelbeRenBenefitBaseModule.INSTANCE.provideSetPointInfoUseCase(module);
    BaseAdAdapter.checkNotNull(usecase);
    return usecase;
  }
}

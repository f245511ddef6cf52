/*
 * Obtains ClearUserContextUsecase by taking a UserContextModule from its DaggerProvider and asking
 * SelbeRenBenefitBaseModule to derive the use case from it. The result passes through d_2.b before
 * it is returned.
 */
package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.selberen.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;

import provider.DaggerProvider;

public final class SelbeRenBenefitBaseModule_ProvideClearUserContextUseCaseFactory implements DaggerFactory<ClearUserContextUsecase> {
  private final DaggerProvider<UserContextModule> moduleProvider;

  public SelbeRenBenefitBaseModule_ProvideClearUserContextUseCaseFactory(
      DaggerProvider<UserContextModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public ClearUserContextUsecase get() {
    // The UserContextModule itself is injected, so its provider decides whether calls share one
    // module object. Each call also asks SelbeRenBenefitBaseModule again.
    return provideClearUserContextUseCase(moduleProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideClearUserContextUseCaseFactory create(
      DaggerProvider<UserContextModule> moduleProvider) {
    return new SelbeRenBenefitBaseModule_ProvideClearUserContextUseCaseFactory(moduleProvider);
  }

  public static ClearUserContextUsecase provideClearUserContextUseCase(UserContextModule module) {
    ClearUserContextUsecase usecase = SelbeRenBenefitBaseModule.INSTANCE.provideClearUserContextUseCase(module);
    d_2.b(usecase);
    return usecase;
  }
}

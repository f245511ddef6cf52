/*
 * Supplies GetUserContextUsecase by resolving a UserContextModule from its DaggerProvider and
 * asking SelbeRenBenefitBaseModule for the use case built from it. The returned value is first
 * passed to d_2.b.
 */
package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.selberen.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;

import provider.DaggerProvider;

public final class SelbeRenBenefitBaseModule_ProvideGetUserContextUseCaseFactory implements DaggerFactory<GetUserContextUsecase> {
  private final DaggerProvider<UserContextModule> moduleProvider;

  public SelbeRenBenefitBaseModule_ProvideGetUserContextUseCaseFactory(
      DaggerProvider<UserContextModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public GetUserContextUsecase get() {
    // Each call queries both the provider and the module, so whether callers share one use case
    // depends on them, not on this class.
    return provideGetUserContextUseCase(moduleProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideGetUserContextUseCaseFactory create(
      DaggerProvider<UserContextModule> moduleProvider) {
    return new SelbeRenBenefitBaseModule_ProvideGetUserContextUseCaseFactory(moduleProvider);
  }

  public static GetUserContextUsecase provideGetUserContextUseCase(UserContextModule module) {
    GetUserContextUsecase usecase = SelbeRenBenefitBaseModule.INSTANCE.provideGetUserContextUseCase(module);
    d_2.b(usecase);
    return usecase;
  }
}

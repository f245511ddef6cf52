/*
 * Hands out a LoadAdIdUseCase from SelbeRenBenefitBaseModule with no inputs, and shares one
 * factory object through a nested holder.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.auth.LoadAdIdUseCase;

public final class SelbeRenBenefitBaseModule_ProvideLoadAdIdUseCaseFactory implements Factory<LoadAdIdUseCase> {
  @Override
  public LoadAdIdUseCase get() {
    return provideLoadAdIdUseCase();
  }

  /**
   * Every call returns the same instance, since the factory has no fields and so holds no
   * per-caller state.
   */
  public static SelbeRenBenefitBaseModule_ProvideLoadAdIdUseCaseFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LoadAdIdUseCase provideLoadAdIdUseCase() {
    LoadAdIdUseCase useCase = SelbeRenBenefitBaseModule.INSTANCE.provideLoadAdIdUseCase();
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }

  /**
   * JVM class initialization creates INSTANCE the first time getInstance runs, so the shared
   * factory is made lazily and only once.
   */
  public static final class InstanceHolder {
    private static final SelbeRenBenefitBaseModule_ProvideLoadAdIdUseCaseFactory INSTANCE = new SelbeRenBenefitBaseModule_ProvideLoadAdIdUseCaseFactory();

    public static SelbeRenBenefitBaseModule_ProvideLoadAdIdUseCaseFactory getInstance() {
      return INSTANCE;
    }
  }
}

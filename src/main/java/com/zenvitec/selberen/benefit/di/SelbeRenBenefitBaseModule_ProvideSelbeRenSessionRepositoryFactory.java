/*
 * Derives a SelbeRenSessionRepository from a SelbeRenBenefitCore. get() resolves the core through
 * the provider, and the static method passes it to the module and checks the result before
 * returning it.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository;

import javax.inject.Provider;

/**
 * Obtains SelbeRenSessionRepository from the module using SelbeRenBenefitCore. Each get() asks the
 * module again, and nothing is cached here.
 */
public final class SelbeRenBenefitBaseModule_ProvideSelbeRenSessionRepositoryFactory implements Factory<SelbeRenSessionRepository> {
  private final Provider<SelbeRenBenefitCore> coreProvider;

  public SelbeRenBenefitBaseModule_ProvideSelbeRenSessionRepositoryFactory(
      Provider<SelbeRenBenefitCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public SelbeRenSessionRepository get() {
    // The core is resolved before the module is consulted, so an exception from the core provider
    // prevents the module call.
    return provideSelbeRenSessionRepository(coreProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideSelbeRenSessionRepositoryFactory create(
      Provider<SelbeRenBenefitCore> coreProvider) {
    return new SelbeRenBenefitBaseModule_ProvideSelbeRenSessionRepositoryFactory(coreProvider);
  }

  public static SelbeRenSessionRepository provideSelbeRenSessionRepository(SelbeRenBenefitCore core) {
    SelbeRenSessionRepository repository = SelbeRenBenefitBaseModule.INSTANCE.provideSelbeRenSessionRepository(core);
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module returns null,
    // so get() either returns a non-null repository or fails.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

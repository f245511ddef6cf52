package com.zenvitec.selberen.benefit.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore;
import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository;

import provider.DaggerProvider;

/**
 * Obtains SelbeRenSessionRepository from the module using SelbeRenBenefitCore. Each get() asks the
 * module again, and nothing is cached here.
 */
public final class SelbeRenBenefitBaseModule_ProvideSelbeRenSessionRepositoryFactory implements DaggerFactory<SelbeRenSessionRepository> {
  private final DaggerProvider<SelbeRenBenefitCore> coreProvider;

  public SelbeRenBenefitBaseModule_ProvideSelbeRenSessionRepositoryFactory(
      DaggerProvider<SelbeRenBenefitCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public SelbeRenSessionRepository get() {
    return provideSelbeRenSessionRepository(coreProvider.get());
  }

  public static SelbeRenBenefitBaseModule_ProvideSelbeRenSessionRepositoryFactory create(
      DaggerProvider<SelbeRenBenefitCore> coreProvider) {
    return new SelbeRenBenefitBaseModule_ProvideSelbeRenSessionRepositoryFactory(coreProvider);
  }

  /**
   * Static, so it can be used with a core instance directly, without a provider.
   */
  public static SelbeRenSessionRepository provideSelbeRenSessionRepository(SelbeRenBenefitCore core) {
    SelbeRenSessionRepository repository = SelbeRenBenefitBaseModule.INSTANCE.provideSelbeRenSessionRepository(core);
    d_2.b(repository);
    return repository;
  }
}

package com.zenvitec.lib.covi.internal.domain.use_case;

import factory.DaggerFactory;

import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository;

import provider.DaggerProvider;

public final class ApplyPersistentVideoStatusUseCase_Factory implements DaggerFactory<ApplyPersistentVideoStatusUseCase> {
  public final DaggerProvider<PersistentVideoStatusRepository> provider;

  public ApplyPersistentVideoStatusUseCase_Factory(
      DaggerProvider<PersistentVideoStatusRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ApplyPersistentVideoStatusUseCase get() {
    // The repository is looked up again on every call, so each get() builds a new use case. Any
    // sharing of the repository is decided by the provider.
    return newInstance(provider.get());
  }

  public static ApplyPersistentVideoStatusUseCase_Factory create(
      DaggerProvider<PersistentVideoStatusRepository> provider) {
    return new ApplyPersistentVideoStatusUseCase_Factory(provider);
  }

  /**
   * Builds directly, without a provider, for callers already holding a repository.
   */
  public static ApplyPersistentVideoStatusUseCase newInstance(
      PersistentVideoStatusRepository persistentCoviRepository) {
    return new ApplyPersistentVideoStatusUseCase(persistentCoviRepository);
  }
}

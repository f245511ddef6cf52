package com.zenvitec.lib.covi.internal.domain.use_case;

import factory.DaggerFactory;

import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository;

import provider.DaggerProvider;

public final class UpdatePersistentVideoStatusUseCase_Factory implements DaggerFactory<UpdatePersistentVideoStatusUseCase> {
  public final DaggerProvider<PersistentVideoStatusRepository> provider;

  public UpdatePersistentVideoStatusUseCase_Factory(
      DaggerProvider<PersistentVideoStatusRepository> provider) {
    this.provider = provider;
  }

  @Override
  public UpdatePersistentVideoStatusUseCase get() {
    // Builds a new use case on every call. The repository comes from the provider each time, so
    // how long it lives is set there, not here.
    return newInstance(provider.get());
  }

  public static UpdatePersistentVideoStatusUseCase_Factory create(
      DaggerProvider<PersistentVideoStatusRepository> provider) {
    return new UpdatePersistentVideoStatusUseCase_Factory(provider);
  }

  /**
   * Same construction as get(), for callers already holding a repository.
   */
  public static UpdatePersistentVideoStatusUseCase newInstance(
      PersistentVideoStatusRepository persistentVideoStatusRepository) {
    return new UpdatePersistentVideoStatusUseCase(persistentVideoStatusRepository);
  }
}

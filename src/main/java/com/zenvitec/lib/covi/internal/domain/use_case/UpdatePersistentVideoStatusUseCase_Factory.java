/*
 * Creates UpdatePersistentVideoStatusUseCase objects around a PersistentVideoStatusRepository
 * obtained from the stored Provider. It takes the same dependency as the apply-status factory.
 * get() resolves the repository at call time, and newInstance calls the constructor.
 */
package com.zenvitec.lib.covi.internal.domain.use_case;

import dagger.internal.Factory;

import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository;

import javax.inject.Provider;

public final class UpdatePersistentVideoStatusUseCase_Factory implements Factory<UpdatePersistentVideoStatusUseCase> {
  public final Provider<PersistentVideoStatusRepository> provider;

  public UpdatePersistentVideoStatusUseCase_Factory(
      Provider<PersistentVideoStatusRepository> provider) {
    this.provider = provider;
  }

  @Override
  public UpdatePersistentVideoStatusUseCase get() {
    // A new use case is built on every call. The provider decides whether the repository is
    // shared.
    return newInstance(provider.get());
  }

  public static UpdatePersistentVideoStatusUseCase_Factory create(
      Provider<PersistentVideoStatusRepository> provider) {
    return new UpdatePersistentVideoStatusUseCase_Factory(provider);
  }

  public static UpdatePersistentVideoStatusUseCase newInstance(
      PersistentVideoStatusRepository persistentVideoStatusRepository) {
    return new UpdatePersistentVideoStatusUseCase(persistentVideoStatusRepository);
  }
}

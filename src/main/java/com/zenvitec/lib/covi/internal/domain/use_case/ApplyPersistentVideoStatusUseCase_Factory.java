/*
 * Builds ApplyPersistentVideoStatusUseCase objects from a PersistentVideoStatusRepository supplied
 * through a Provider. create() wraps the provider in a new factory. get() pulls a repository from
 * it at call time and passes it to newInstance, which calls the constructor directly.
 */
package com.zenvitec.lib.covi.internal.domain.use_case;

import dagger.internal.Factory;

import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository;

import javax.inject.Provider;

public final class ApplyPersistentVideoStatusUseCase_Factory implements Factory<ApplyPersistentVideoStatusUseCase> {
  public final Provider<PersistentVideoStatusRepository> provider;

  public ApplyPersistentVideoStatusUseCase_Factory(
      Provider<PersistentVideoStatusRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ApplyPersistentVideoStatusUseCase get() {
    // The repository is resolved on each get(), so whatever the provider returns at that moment is
    // used.
    return newInstance(provider.get());
  }

  public static ApplyPersistentVideoStatusUseCase_Factory create(
      Provider<PersistentVideoStatusRepository> provider) {
    return new ApplyPersistentVideoStatusUseCase_Factory(provider);
  }

  public static ApplyPersistentVideoStatusUseCase newInstance(
      PersistentVideoStatusRepository persistentCoviRepository) {
    return new ApplyPersistentVideoStatusUseCase(persistentCoviRepository);
  }
}

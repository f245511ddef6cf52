/*
 * Supplies PersistentVideoStatusInMemoryRepository to Dagger through the module companion's
 * provider method and checks the result for null. The factory holds no fields, so a single
 * instance is shared by all callers.
 */
package com.zenvitec.lib.covi.internal.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusInMemoryRepository;

public final class BuzzCoviModule_Companion_ProvidesVideoStatusInMemoryRepositoryFactory implements Factory<PersistentVideoStatusInMemoryRepository> {
  @Override
  public PersistentVideoStatusInMemoryRepository get() {
    return providesVideoStatusInMemoryRepository();
  }

  public static BuzzCoviModule_Companion_ProvidesVideoStatusInMemoryRepositoryFactory create() {
    // Every call returns the same factory, built once when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static PersistentVideoStatusInMemoryRepository providesVideoStatusInMemoryRepository() {
    PersistentVideoStatusInMemoryRepository repository = BuzzCoviModule.Companion.providesVideoStatusInMemoryRepository();
    // Throws NullPointerException when the module method returns null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    public static final BuzzCoviModule_Companion_ProvidesVideoStatusInMemoryRepositoryFactory INSTANCE = new BuzzCoviModule_Companion_ProvidesVideoStatusInMemoryRepositoryFactory();
  }
}

/*
 * Supplies VastAdInMemoryRepository to Dagger by calling the module companion's provider method
 * and failing on a null result. get() asks the module again on every call instead of keeping the
 * repository.
 */
package com.zenvitec.lib.covi.internal.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.lib.covi.internal.covi.repository.VastAdInMemoryRepository;

public final class BuzzCoviModule_Companion_ProvidesVastAdInMemoryRepositoryFactory implements Factory<VastAdInMemoryRepository> {
  @Override
  public VastAdInMemoryRepository get() {
    return providesVastAdInMemoryRepository();
  }

  public static BuzzCoviModule_Companion_ProvidesVastAdInMemoryRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VastAdInMemoryRepository providesVastAdInMemoryRepository() {
    VastAdInMemoryRepository repository = BuzzCoviModule.Companion.providesVastAdInMemoryRepository();
    // A null from the module raises NullPointerException here, so it never reaches an injection
    // site.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    public static final BuzzCoviModule_Companion_ProvidesVastAdInMemoryRepositoryFactory INSTANCE = new BuzzCoviModule_Companion_ProvidesVastAdInMemoryRepositoryFactory();
  }
}

/*
 * Wraps BoosterBIModule.Companion.providesLocalBIEventDataSource in a Dagger Factory for
 * LocalEventDataSource. get pulls a BIEventDatabase from its provider, passes it to the module
 * method and verifies that the result is not null.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;

import javax.inject.Provider;

public final class BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory implements Factory<LocalEventDataSource> {
  private final Provider<BIEventDatabase> databaseProvider;

  public BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory(
      Provider<BIEventDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
// The database is resolved on each get, not when the factory is created.
return providesLocalBIEventDataSource(databaseProvider.get());  }

  public static BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory create(
      Provider<BIEventDatabase> databaseProvider) {
    return new BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory(databaseProvider);
  }

  public static LocalEventDataSource providesLocalBIEventDataSource(BIEventDatabase database) {
    LocalEventDataSource source = BoosterBIModule.Companion.providesLocalBIEventDataSource(database);
    // Dagger's precondition throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

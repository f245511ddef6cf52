/*
 * Dagger factory that builds a LocalEventDataSource from the EventDatabase provider on each get().
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

public final class LocalEventDataSource_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider databaseProvider;

  public LocalEventDataSource_Factory(javax.inject.Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
    // A provider that yields something other than an EventDatabase fails at this cast.
    return newInstance((EventDatabase) databaseProvider.get());
  }

  public static LocalEventDataSource_Factory create(
      javax.inject.Provider databaseProvider) {
    return new LocalEventDataSource_Factory(databaseProvider);
  }

  public static LocalEventDataSource newInstance(EventDatabase database) {
    return new LocalEventDataSource(database);
  }
}

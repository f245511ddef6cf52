package com.zenvitec.booster.internal.feature.event.infrastructure;

/**
 * Each get() builds a new LocalEventDataSource. The provider must yield an EventDatabase, or the
 * cast throws.
 */
public final class LocalEventDataSource_Factory implements Mb.b_2 {
  private final xd.a_2 databaseProvider;

  public LocalEventDataSource_Factory(xd.a_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
    return newInstance((EventDatabase) databaseProvider.get());
  }

  public static LocalEventDataSource_Factory create(
      xd.a_2 databaseProvider) {
    return new LocalEventDataSource_Factory(databaseProvider);
  }

  public static LocalEventDataSource newInstance(EventDatabase database) {
    return new LocalEventDataSource(database);
  }
}

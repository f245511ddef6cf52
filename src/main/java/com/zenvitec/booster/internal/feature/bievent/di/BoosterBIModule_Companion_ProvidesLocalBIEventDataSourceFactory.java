package com.zenvitec.booster.internal.feature.bievent.di;

import Mb.b_2;

import com.bumptech.glide.d_2;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;

import xd.a_2;

/**
 * Supplies a LocalEventDataSource built on BIEventDatabase. The database provider is asked once
 * per get().
 */
public final class BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory implements b_2<LocalEventDataSource> {
  private final a_2<BIEventDatabase> databaseProvider;

  public BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory(
      a_2<BIEventDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
return providesLocalBIEventDataSource(databaseProvider.get());  }

  public static BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory create(
      a_2<BIEventDatabase> databaseProvider) {
    return new BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory(databaseProvider);
  }

  public static LocalEventDataSource providesLocalBIEventDataSource(BIEventDatabase database) {
    // The companion module builds the source, and it passes through d_2.b before return, as in the
    // other BoosterBIModule providers.
    LocalEventDataSource source = BoosterBIModule.Companion.providesLocalBIEventDataSource(database);
    d_2.b(source);
    return source;
  }
}

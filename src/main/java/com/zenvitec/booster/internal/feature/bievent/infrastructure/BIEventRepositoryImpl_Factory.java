/*
 * Builds BIEventRepositoryImpl objects for Dagger from a RemoteEventDataSource provider and a
 * LocalEventDataSource provider. Unlike the module's provides factory for EventRepository, it
 * calls the BIEventRepositoryImpl constructor directly through newInstance and has no null check,
 * since a constructor cannot return null. Each get resolves the remote source, then the local one,
 * and returns a new instance.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import javax.inject.Provider;

public final class BIEventRepositoryImpl_Factory implements Factory<BIEventRepositoryImpl> {
  private final Provider<RemoteEventDataSource> remoteSourceProvider;

  private final Provider<LocalEventDataSource> localSourceProvider;

  public BIEventRepositoryImpl_Factory(Provider<RemoteEventDataSource> remoteSourceProvider,
      Provider<LocalEventDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public BIEventRepositoryImpl get() {
return newInstance(remoteSourceProvider.get(), localSourceProvider.get());  }

  public static BIEventRepositoryImpl_Factory create(
      Provider<RemoteEventDataSource> remoteSourceProvider,
      Provider<LocalEventDataSource> localSourceProvider) {
    return new BIEventRepositoryImpl_Factory(remoteSourceProvider, localSourceProvider);
  }

  /**
   * Takes the remote source first and the local source second, the same order that get uses.
   */
  public static BIEventRepositoryImpl newInstance(RemoteEventDataSource remoteSource,
      LocalEventDataSource localSource) {
    return new BIEventRepositoryImpl(remoteSource, localSource);
  }
}

package com.zenvitec.booster.internal.feature.bievent.infrastructure;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import xd.a_2;

/**
 * Builds BIEventRepositoryImpl straight from its two sources, without the
 * BoosterBIModule.Companion and d_2.b steps used by the module provider.
 */
public final class BIEventRepositoryImpl_Factory implements b_2<BIEventRepositoryImpl> {
  private final a_2<RemoteEventDataSource> remoteSourceProvider;

  private final a_2<LocalEventDataSource> localSourceProvider;

  public BIEventRepositoryImpl_Factory(a_2<RemoteEventDataSource> remoteSourceProvider,
      a_2<LocalEventDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public BIEventRepositoryImpl get() {
return newInstance(remoteSourceProvider.get(), localSourceProvider.get());  }

  public static BIEventRepositoryImpl_Factory create(
      a_2<RemoteEventDataSource> remoteSourceProvider,
      a_2<LocalEventDataSource> localSourceProvider) {
    return new BIEventRepositoryImpl_Factory(remoteSourceProvider, localSourceProvider);
  }

  /**
   * Remote source first, local second, the same order get() resolves them in.
   */
  public static BIEventRepositoryImpl newInstance(RemoteEventDataSource remoteSource,
      LocalEventDataSource localSource) {
    return new BIEventRepositoryImpl(remoteSource, localSource);
  }
}

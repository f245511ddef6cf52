package com.zenvitec.booster.internal.feature.bievent.di;

import Mb.b_2;

import com.bumptech.glide.d_2;
import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import xd.a_2;

/**
 * Supplies the EventRepository for BI events from a remote and a local source. get() asks both
 * providers on every call.
 */
public final class BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory implements b_2<EventRepository> {
  private final a_2<RemoteEventDataSource> remoteSourceProvider;

  private final a_2<LocalEventDataSource> localSourceProvider;

  public BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory(
      a_2<RemoteEventDataSource> remoteSourceProvider,
      a_2<LocalEventDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public EventRepository get() {
return providesBIEventRepositoryImpl(remoteSourceProvider.get(), localSourceProvider.get());  }

  public static BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory create(
      a_2<RemoteEventDataSource> remoteSourceProvider,
      a_2<LocalEventDataSource> localSourceProvider) {
    return new BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory(remoteSourceProvider, localSourceProvider);
  }

  /**
   * Remote comes first and local second, both here and in the companion call. The two parameter
   * types differ, so a swap fails to compile.
   */
  public static EventRepository providesBIEventRepositoryImpl(RemoteEventDataSource remoteSource,
      LocalEventDataSource localSource) {
    EventRepository repository = BoosterBIModule.Companion.providesBIEventRepositoryImpl(remoteSource, localSource);
    // The repository passes through d_2.b before it is handed out.
    d_2.b(repository);
    return repository;
  }
}

/*
 * Adapts BoosterBIModule.Companion.providesBIEventRepositoryImpl to Dagger's Factory for
 * EventRepository. It holds providers for a RemoteEventDataSource and a LocalEventDataSource. Each
 * get resolves the remote source first and then the local one, passes both to the module method
 * and null-checks what comes back. The static create only stores the providers, so no source is
 * resolved until get or the static provides method runs.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import javax.inject.Provider;

public final class BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory implements Factory<EventRepository> {
  private final Provider<RemoteEventDataSource> remoteSourceProvider;

  private final Provider<LocalEventDataSource> localSourceProvider;

  public BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory(
      Provider<RemoteEventDataSource> remoteSourceProvider,
      Provider<LocalEventDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public EventRepository get() {
// Both sources are fetched anew on each call, so whether they are shared between repositories
// depends on the scoping of the providers passed in.
return providesBIEventRepositoryImpl(remoteSourceProvider.get(), localSourceProvider.get());  }

  public static BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory create(
      Provider<RemoteEventDataSource> remoteSourceProvider,
      Provider<LocalEventDataSource> localSourceProvider) {
    return new BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory(remoteSourceProvider, localSourceProvider);
  }

  public static EventRepository providesBIEventRepositoryImpl(RemoteEventDataSource remoteSource,
      LocalEventDataSource localSource) {
    EventRepository repository = BoosterBIModule.Companion.providesBIEventRepositoryImpl(remoteSource, localSource);
    // A null from the module method makes Dagger's check throw NullPointerException instead of
    // passing null into the graph.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

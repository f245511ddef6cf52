/*
 * Dagger factory that builds an EventRepositoryImpl from four providers. On each get() it draws a
 * fresh value from every provider and casts it to the matching constructor parameter.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

public final class EventRepositoryImpl_Factory implements dagger.internal.Factory {
  /**
   * The providers are raw, so a provider of the wrong type shows up only as a ClassCastException
   * inside get().
   */
  private final javax.inject.Provider remoteSourceProvider;

  private final javax.inject.Provider localSourceProvider;

  private final javax.inject.Provider schedulerProvider;

  private final javax.inject.Provider executorProvider;

  public EventRepositoryImpl_Factory(javax.inject.Provider remoteSourceProvider,
      javax.inject.Provider localSourceProvider,
      javax.inject.Provider schedulerProvider,
      javax.inject.Provider executorProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public EventRepositoryImpl get() {
    // The arguments must keep constructor order: remote, local, scheduler, executor. Scheduler and
    // executor are both cast to Function1, so swapping them would pass every cast without any
    // error.
    return newInstance((RemoteEventDataSource) remoteSourceProvider.get(), (LocalEventDataSource) localSourceProvider.get(), (kotlin.jvm.functions.Function1) schedulerProvider.get(), (kotlin.jvm.functions.Function1) executorProvider.get());
  }

  public static EventRepositoryImpl_Factory create(
      javax.inject.Provider remoteSourceProvider,
      javax.inject.Provider localSourceProvider,
      javax.inject.Provider schedulerProvider,
      javax.inject.Provider executorProvider) {
    return new EventRepositoryImpl_Factory(remoteSourceProvider, localSourceProvider, schedulerProvider, executorProvider);
  }

  /**
   * Builds the repository directly from ready values, with no providers involved.
   */
  public static EventRepositoryImpl newInstance(RemoteEventDataSource remoteSource,
      LocalEventDataSource localSource, kotlin.jvm.functions.Function1 scheduler,
      kotlin.jvm.functions.Function1 executor) {
    return new EventRepositoryImpl(remoteSource, localSource, scheduler, executor);
  }
}

package com.zenvitec.booster.internal.feature.event.infrastructure;

/**
 * Each get() pulls a fresh value from all four providers and builds a new EventRepositoryImpl.
 * Nothing is cached here.
 */
public final class EventRepositoryImpl_Factory implements Mb.b_2 {
  private final xd.a_2 remoteSourceProvider;

  private final xd.a_2 localSourceProvider;

  private final xd.a_2 schedulerProvider;

  private final xd.a_2 executorProvider;

  public EventRepositoryImpl_Factory(xd.a_2 remoteSourceProvider,
      xd.a_2 localSourceProvider,
      xd.a_2 schedulerProvider,
      xd.a_2 executorProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public EventRepositoryImpl get() {
    // The scheduler and executor are cast to the same type, so only their argument order tells
    // them apart.
    return newInstance((RemoteEventDataSource) remoteSourceProvider.get(), (LocalEventDataSource) localSourceProvider.get(), (Ld.b_2) schedulerProvider.get(), (Ld.b_2) executorProvider.get());
  }

  public static EventRepositoryImpl_Factory create(
      xd.a_2 remoteSourceProvider,
      xd.a_2 localSourceProvider,
      xd.a_2 schedulerProvider,
      xd.a_2 executorProvider) {
    return new EventRepositoryImpl_Factory(remoteSourceProvider, localSourceProvider, schedulerProvider, executorProvider);
  }

  public static EventRepositoryImpl newInstance(RemoteEventDataSource remoteSource,
      LocalEventDataSource localSource, Ld.b_2 scheduler,
      Ld.b_2 executor) {
    return new EventRepositoryImpl(remoteSource, localSource, scheduler, executor);
  }
}

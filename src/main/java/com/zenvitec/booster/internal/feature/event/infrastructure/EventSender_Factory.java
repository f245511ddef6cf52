/*
 * Dagger factory that builds an EventSender around whatever EventRepository the provider returns,
 * drawing a fresh one on each get().
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

public final class EventSender_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider repositoryProvider;

  public EventSender_Factory(javax.inject.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventSender get() {
    // The raw provider's value is cast here, so a wrong binding fails only at this point.
    return newInstance((EventRepository) repositoryProvider.get());
  }

  public static EventSender_Factory create(
      javax.inject.Provider repositoryProvider) {
    return new EventSender_Factory(repositoryProvider);
  }

  public static EventSender newInstance(EventRepository repository) {
    return new EventSender(repository);
  }
}

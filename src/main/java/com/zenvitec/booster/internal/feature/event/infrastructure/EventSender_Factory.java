package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

/**
 * Each get() builds a new EventSender. A provider yielding anything other than an EventRepository
 * fails with ClassCastException here.
 */
public final class EventSender_Factory implements Mb.b_2 {
  private final xd.a_2 repositoryProvider;

  public EventSender_Factory(xd.a_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventSender get() {
    return newInstance((EventRepository) repositoryProvider.get());
  }

  public static EventSender_Factory create(
      xd.a_2 repositoryProvider) {
    return new EventSender_Factory(repositoryProvider);
  }

  public static EventSender newInstance(EventRepository repository) {
    return new EventSender(repository);
  }
}

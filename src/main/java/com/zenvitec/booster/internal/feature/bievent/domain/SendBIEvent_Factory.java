/*
 * Creates SendBIEvent instances for Dagger by resolving an EventRepository provider on each get
 * and passing the repository to the SendBIEvent constructor through newInstance.
 */
package com.zenvitec.booster.internal.feature.bievent.domain;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

import javax.inject.Provider;

public final class SendBIEvent_Factory implements Factory<SendBIEvent> {
  private final Provider<EventRepository> repositoryProvider;

  public SendBIEvent_Factory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendBIEvent get() {
// No instance is cached: two calls construct two SendBIEvent objects, which share one repository
// only if its provider is scoped.
return newInstance(repositoryProvider.get());  }

  public static SendBIEvent_Factory create(Provider<EventRepository> repositoryProvider) {
    return new SendBIEvent_Factory(repositoryProvider);
  }

  public static SendBIEvent newInstance(EventRepository repository) {
    return new SendBIEvent(repository);
  }
}

package com.zenvitec.booster.internal.feature.bievent.domain;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

import xd.a_2;

/**
 * Each get() creates a new SendBIEvent around whatever EventRepository the provider returns at
 * that call.
 */
public final class SendBIEvent_Factory implements b_2<SendBIEvent> {
  private final a_2<EventRepository> repositoryProvider;

  public SendBIEvent_Factory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendBIEvent get() {
return newInstance(repositoryProvider.get());  }

  public static SendBIEvent_Factory create(a_2<EventRepository> repositoryProvider) {
    return new SendBIEvent_Factory(repositoryProvider);
  }

  public static SendBIEvent newInstance(EventRepository repository) {
    return new SendBIEvent(repository);
  }
}

/*
 * Fills the sendBIEvent field of a UserEventTracker that already exists. injectMembers fetches a
 * SendBIEvent from the provider and hands it to the static injectSendBIEvent, which assigns the
 * field directly.
 */
package com.zenvitec.booster.internal.feature.userevent;

import dagger.MembersInjector;

import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent;

import javax.inject.Provider;

public final class UserEventTracker_MembersInjector implements MembersInjector<UserEventTracker> {
  private final Provider<SendBIEvent> sendBIEventProvider;

  public UserEventTracker_MembersInjector(Provider<SendBIEvent> sendBIEventProvider) {
    this.sendBIEventProvider = sendBIEventProvider;
  }

  public static MembersInjector<UserEventTracker> create(
      Provider<SendBIEvent> sendBIEventProvider) {
    return new UserEventTracker_MembersInjector(sendBIEventProvider);
  }

  @Override
  public void injectMembers(UserEventTracker instance) {
    injectSendBIEvent(instance, sendBIEventProvider.get());
  }

  /**
   * Static, so a caller can set the field with a SendBIEvent it already holds and skip the
   * provider. No null check is made on the value.
   */
  public static void injectSendBIEvent(UserEventTracker instance, SendBIEvent sendBIEvent) {
    instance.sendBIEvent = sendBIEvent;
  }
}

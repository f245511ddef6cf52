/*
 * Assigns a SentryAPI taken from a Provider to a SentryLight's sentryAPI field. The untyped
 * injectMembers casts its argument and forwards to the typed one, which then calls the static
 * injectSentryAPI.
 */
package com.zenvitec.booster.internal.library.sentrylight;

import dagger.MembersInjector;

import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;

import javax.inject.Provider;

public final class SentryLight_MembersInjector implements MembersInjector {
  private final Provider sentryAPIProvider;

  public SentryLight_MembersInjector(Provider sentryAPIProvider) {
    this.sentryAPIProvider = sentryAPIProvider;
  }

  public static MembersInjector create(Provider sentryAPIProvider) {
    return new SentryLight_MembersInjector(sentryAPIProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((SentryLight) instance);
  }

  public void injectMembers(SentryLight instance) {
    // Calls get() on each injection, so SentryLight objects share one SentryAPI only if the
    // provider caches its value.
    injectSentryAPI(instance, (SentryAPI) sentryAPIProvider.get());
  }

  public static void injectSentryAPI(SentryLight instance, SentryAPI sentryAPI) {
    instance.sentryAPI = sentryAPI;
  }
}

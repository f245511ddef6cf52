/*
 * Builds AuthorizationTokenManager from a Context and an app id string. On every get(), each value
 * is fetched from its own provider, and both are passed to the constructor through newInstance.
 */
package com.zenvitec.booster.internal.library.network.authorization;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class AuthorizationTokenManager_Factory implements Factory<AuthorizationTokenManager> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the plain String that reaches the constructor as appId.
   */
  private final Provider<String> stringProvider;

  public AuthorizationTokenManager_Factory(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public AuthorizationTokenManager get() {
    return newInstance(contextProvider.get(), stringProvider.get());
  }

  public static AuthorizationTokenManager_Factory create(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    return new AuthorizationTokenManager_Factory(contextProvider, stringProvider);
  }

  /**
   * Lets callers that already hold both values build the manager without providers; the argument
   * order is context first, then appId.
   */
  public static AuthorizationTokenManager newInstance(Context context, String appId) {
    return new AuthorizationTokenManager(context, appId);
  }
}

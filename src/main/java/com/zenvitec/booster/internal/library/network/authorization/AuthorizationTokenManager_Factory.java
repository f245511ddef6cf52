package com.zenvitec.booster.internal.library.network.authorization;

import factory.DaggerFactory;

import android.content.Context;

import provider.DaggerProvider;

public final class AuthorizationTokenManager_Factory implements DaggerFactory<AuthorizationTokenManager> {
  private final DaggerProvider<Context> contextProvider;

  /**
   * Whatever String binding reaches this provider is passed on as the app id.
   */
  private final DaggerProvider<String> stringProvider;

  public AuthorizationTokenManager_Factory(DaggerProvider<Context> contextProvider,
      DaggerProvider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public AuthorizationTokenManager get() {
    // The providers are read in constructor order, context first and then the app id string.
    return newInstance(contextProvider.get(), stringProvider.get());
  }

  public static AuthorizationTokenManager_Factory create(DaggerProvider<Context> contextProvider,
      DaggerProvider<String> stringProvider) {
    return new AuthorizationTokenManager_Factory(contextProvider, stringProvider);
  }

  /**
   * The arguments are passed in the order the AuthorizationTokenManager constructor expects:
   * context before appId.
   */
  public static AuthorizationTokenManager newInstance(Context context, String appId) {
    return new AuthorizationTokenManager(context, appId);
  }
}

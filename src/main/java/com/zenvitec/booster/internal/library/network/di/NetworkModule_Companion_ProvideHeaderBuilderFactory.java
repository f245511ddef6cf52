package com.zenvitec.booster.internal.library.network.di;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;

import provider.DaggerProvider;

/**
 * Builds a HeaderBuilder from the app id and the token manager. All construction is left to
 * NetworkModule.
 */
public final class NetworkModule_Companion_ProvideHeaderBuilderFactory implements DaggerFactory<HeaderBuilder> {
  private final DaggerProvider<String> stringProvider;

  private final DaggerProvider<AuthorizationTokenManager> authorizationTokenManagerProvider;

  public NetworkModule_Companion_ProvideHeaderBuilderFactory(
      DaggerProvider<String> stringProvider,
      DaggerProvider<AuthorizationTokenManager> authorizationTokenManagerProvider) {
    this.stringProvider = stringProvider;
    this.authorizationTokenManagerProvider = authorizationTokenManagerProvider;
  }

  @Override
  public HeaderBuilder get() {
    // Both providers are read on every get(), so each HeaderBuilder may get its own token manager
    // unless that binding is scoped.
    return provideHeaderBuilder(stringProvider.get(), authorizationTokenManagerProvider.get());
  }

  public static NetworkModule_Companion_ProvideHeaderBuilderFactory create(
      DaggerProvider<String> stringProvider,
      DaggerProvider<AuthorizationTokenManager> authorizationTokenManagerProvider) {
    return new NetworkModule_Companion_ProvideHeaderBuilderFactory(stringProvider, authorizationTokenManagerProvider);
  }

  public static HeaderBuilder provideHeaderBuilder(String appId,
      AuthorizationTokenManager authorizationTokenManager) {
    HeaderBuilder headerBuilder = NetworkModule.Companion.provideHeaderBuilder(appId, authorizationTokenManager);
    // Every provides-factory here passes the module's result to d_2.b before returning it. This
    // one follows the same pattern.
    d_2.b(headerBuilder);
    return headerBuilder;
  }
}

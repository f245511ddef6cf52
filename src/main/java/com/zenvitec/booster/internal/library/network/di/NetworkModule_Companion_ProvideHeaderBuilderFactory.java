/*
 * Produces the HeaderBuilder for Dagger by passing an app id string and an
 * AuthorizationTokenManager to NetworkModule.Companion.provideHeaderBuilder. get() pulls both
 * values from their providers, and the result is null-checked before it is returned. HeaderBuilder
 * is also the type that the header interceptor factory takes as input.
 */
package com.zenvitec.booster.internal.library.network.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideHeaderBuilderFactory implements Factory<HeaderBuilder> {
  /**
   * Supplies the value passed on as appId.
   */
  private final Provider<String> stringProvider;

  private final Provider<AuthorizationTokenManager> authorizationTokenManagerProvider;

  public NetworkModule_Companion_ProvideHeaderBuilderFactory(
      Provider<String> stringProvider,
      Provider<AuthorizationTokenManager> authorizationTokenManagerProvider) {
    this.stringProvider = stringProvider;
    this.authorizationTokenManagerProvider = authorizationTokenManagerProvider;
  }

  @Override
  public HeaderBuilder get() {
    return provideHeaderBuilder(stringProvider.get(), authorizationTokenManagerProvider.get());
  }

  public static NetworkModule_Companion_ProvideHeaderBuilderFactory create(
      Provider<String> stringProvider,
      Provider<AuthorizationTokenManager> authorizationTokenManagerProvider) {
    return new NetworkModule_Companion_ProvideHeaderBuilderFactory(stringProvider, authorizationTokenManagerProvider);
  }

  /**
   * Static, so a component can call it with values it already holds and bypass the providers.
   */
  public static HeaderBuilder provideHeaderBuilder(String appId,
      AuthorizationTokenManager authorizationTokenManager) {
    HeaderBuilder headerBuilder = NetworkModule.Companion.provideHeaderBuilder(appId, authorizationTokenManager);
    // Throws if the module method returns null, so no null HeaderBuilder enters the object graph.
    Preconditions.checkNotNullFromProvides(headerBuilder);
    return headerBuilder;
  }
}

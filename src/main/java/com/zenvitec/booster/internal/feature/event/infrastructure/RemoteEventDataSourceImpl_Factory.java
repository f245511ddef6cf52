/*
 * Dagger factory that builds a RemoteEventDataSourceImpl from an API client, a URL string and a
 * client-id string, drawing a fresh value from each provider on every get().
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

public final class RemoteEventDataSourceImpl_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider apiProvider;

  private final javax.inject.Provider urlProvider;

  private final javax.inject.Provider clientIdProvider;

  public RemoteEventDataSourceImpl_Factory(javax.inject.Provider apiProvider,
      javax.inject.Provider urlProvider, javax.inject.Provider clientIdProvider) {
    this.apiProvider = apiProvider;
    this.urlProvider = urlProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public RemoteEventDataSourceImpl get() {
    // url and clientId are both cast to String, so swapping their providers would pass both casts
    // and go unnoticed; the order must stay api, url, clientId.
    return newInstance((BuzzBoosterApi) apiProvider.get(), (String) urlProvider.get(), (String) clientIdProvider.get());
  }

  public static RemoteEventDataSourceImpl_Factory create(
      javax.inject.Provider apiProvider, javax.inject.Provider urlProvider,
      javax.inject.Provider clientIdProvider) {
    return new RemoteEventDataSourceImpl_Factory(apiProvider, urlProvider, clientIdProvider);
  }

  public static RemoteEventDataSourceImpl newInstance(BuzzBoosterApi api, String url,
      String clientId) {
    return new RemoteEventDataSourceImpl(api, url, clientId);
  }
}

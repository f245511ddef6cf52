/*
 * Builds RemoteInAppMessageDataSource objects for Dagger from two providers, one for the API
 * client and one for a URL string. get() asks both providers for a value on every call, API first
 * and URL second, and passes them to newInstance, which constructs a new data source each time.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class RemoteInAppMessageDataSource_Factory implements Factory<RemoteInAppMessageDataSource> {
  private final Provider<BuzzBoosterApi> apiProvider;

  private final Provider<String> urlProvider;

  public RemoteInAppMessageDataSource_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> urlProvider) {
    this.apiProvider = apiProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public RemoteInAppMessageDataSource get() {
    return newInstance(apiProvider.get(), urlProvider.get());
  }

  public static RemoteInAppMessageDataSource_Factory create(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> urlProvider) {
    return new RemoteInAppMessageDataSource_Factory(apiProvider, urlProvider);
  }

  public static RemoteInAppMessageDataSource newInstance(BuzzBoosterApi api, String url) {
    return new RemoteInAppMessageDataSource(api, url);
  }
}

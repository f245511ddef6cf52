/*
 * Builds ListEntryPointRepositoryImpl objects for Dagger from three providers: the API client, a
 * URL string and the config fetcher. get() resolves all three on every call in that order, and
 * newInstance passes them to the repository constructor, producing a new repository each time.
 */
package com.zenvitec.booster.internal.feature.list.infrastructure;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class ListEntryPointRepositoryImpl_Factory implements Factory<ListEntryPointRepositoryImpl> {
  private final Provider<BuzzBoosterApi> apiProvider;

  private final Provider<String> urlProvider;

  private final Provider<FetchBuzzBoosterConfig> configProvider;

  public ListEntryPointRepositoryImpl_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> urlProvider, Provider<FetchBuzzBoosterConfig> configProvider) {
    this.apiProvider = apiProvider;
    this.urlProvider = urlProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ListEntryPointRepositoryImpl get() {
    return newInstance(apiProvider.get(), urlProvider.get(), configProvider.get());
  }

  public static ListEntryPointRepositoryImpl_Factory create(
      Provider<BuzzBoosterApi> apiProvider, Provider<String> urlProvider,
      Provider<FetchBuzzBoosterConfig> configProvider) {
    return new ListEntryPointRepositoryImpl_Factory(apiProvider, urlProvider, configProvider);
  }

  /**
   * Shared by get() and by any caller that already holds resolved dependencies. The URL is a plain
   * String, so nothing here checks its contents or nullness.
   */
  public static ListEntryPointRepositoryImpl newInstance(BuzzBoosterApi api, String url,
      FetchBuzzBoosterConfig config) {
    return new ListEntryPointRepositoryImpl(api, url, config);
  }
}

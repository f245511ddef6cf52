/*
 * Dagger factory producing FeedRemoteConfigCacheDataSource instances from an injected DataStore
 * provider. Each get asks the provider for a store and constructs a new data source from it;
 * create wraps a provider in a factory, and newInstance builds directly from a store without any
 * provider.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.io.DataStore;

import javax.inject.Provider;

public final class FeedRemoteConfigCacheDataSource_Factory implements Factory<FeedRemoteConfigCacheDataSource> {
  private final Provider<DataStore> storeProvider;

  public FeedRemoteConfigCacheDataSource_Factory(Provider<DataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FeedRemoteConfigCacheDataSource get() {
    return newInstance(storeProvider.get());
  }

  public static FeedRemoteConfigCacheDataSource_Factory create(
      Provider<DataStore> storeProvider) {
    return new FeedRemoteConfigCacheDataSource_Factory(storeProvider);
  }

  public static FeedRemoteConfigCacheDataSource newInstance(DataStore store) {
    return new FeedRemoteConfigCacheDataSource(store);
  }
}

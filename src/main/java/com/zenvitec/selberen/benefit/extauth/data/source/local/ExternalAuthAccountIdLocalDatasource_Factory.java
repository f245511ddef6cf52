/*
 * Builds ExternalAuthAccountIdLocalDatasource objects for the injection graph. create wraps a
 * Provider of DataStore, and each get() asks that provider for a DataStore and passes it through
 * newInstance to the constructor, so get() never caches a datasource.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.local;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.io.DataStore;

import javax.inject.Provider;

public final class ExternalAuthAccountIdLocalDatasource_Factory implements Factory<ExternalAuthAccountIdLocalDatasource> {
  private final Provider<DataStore> dataStoreProvider;

  public ExternalAuthAccountIdLocalDatasource_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ExternalAuthAccountIdLocalDatasource get() {
    return newInstance(dataStoreProvider.get());
  }

  public static ExternalAuthAccountIdLocalDatasource_Factory create(
      Provider<DataStore> dataStoreProvider) {
    return new ExternalAuthAccountIdLocalDatasource_Factory(dataStoreProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a DataStore.
   */
  public static ExternalAuthAccountIdLocalDatasource newInstance(DataStore dataStore) {
    return new ExternalAuthAccountIdLocalDatasource(dataStore);
  }
}

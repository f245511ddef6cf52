/*
 * Creates ExternalAuthProviderLocalDatasource objects. create keeps a Provider of DataStore, and
 * get() resolves that provider and forwards the DataStore to newInstance, which runs the
 * datasource constructor.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.local;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.io.DataStore;

import javax.inject.Provider;

public final class ExternalAuthProviderLocalDatasource_Factory implements Factory<ExternalAuthProviderLocalDatasource> {
  private final Provider<DataStore> dataStoreProvider;

  public ExternalAuthProviderLocalDatasource_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ExternalAuthProviderLocalDatasource get() {
    // The DataStore is fetched again on each call, so whether callers share one store depends on
    // the provider's scoping.
    return newInstance(dataStoreProvider.get());
  }

  public static ExternalAuthProviderLocalDatasource_Factory create(
      Provider<DataStore> dataStoreProvider) {
    return new ExternalAuthProviderLocalDatasource_Factory(dataStoreProvider);
  }

  public static ExternalAuthProviderLocalDatasource newInstance(DataStore dataStore) {
    return new ExternalAuthProviderLocalDatasource(dataStore);
  }
}

package com.zenvitec.selberen.benefit.extauth.data.source.local;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.core.io.DataStore;

import provider.DaggerProvider;

/**
 * Each get() makes a new session datasource and pulls a DataStore from the provider each time.
 * This factory caches neither one.
 */
public final class ExternalAuthSessionLocalDatasource_Factory implements DaggerFactory<ExternalAuthSessionLocalDatasource> {
  private final DaggerProvider<DataStore> dataStoreProvider;

  public ExternalAuthSessionLocalDatasource_Factory(DaggerProvider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ExternalAuthSessionLocalDatasource get() {
    return newInstance(dataStoreProvider.get());
  }

  public static ExternalAuthSessionLocalDatasource_Factory create(
      DaggerProvider<DataStore> dataStoreProvider) {
    return new ExternalAuthSessionLocalDatasource_Factory(dataStoreProvider);
  }

  /**
   * Builds the datasource straight from a supplied DataStore, without a provider lookup.
   */
  public static ExternalAuthSessionLocalDatasource newInstance(DataStore dataStore) {
    return new ExternalAuthSessionLocalDatasource(dataStore);
  }
}

/*
 * Produces ExternalAuthSessionLocalDatasource objects. create holds a Provider of DataStore, and
 * each get() pulls a DataStore from it and constructs a new datasource through newInstance.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.local;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.io.DataStore;

import javax.inject.Provider;

public final class ExternalAuthSessionLocalDatasource_Factory implements Factory<ExternalAuthSessionLocalDatasource> {
  private final Provider<DataStore> dataStoreProvider;

  public ExternalAuthSessionLocalDatasource_Factory(Provider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ExternalAuthSessionLocalDatasource get() {
    return newInstance(dataStoreProvider.get());
  }

  public static ExternalAuthSessionLocalDatasource_Factory create(
      Provider<DataStore> dataStoreProvider) {
    return new ExternalAuthSessionLocalDatasource_Factory(dataStoreProvider);
  }

  /**
   * Builds the datasource from a DataStore the caller already has, without going through any
   * provider.
   */
  public static ExternalAuthSessionLocalDatasource newInstance(DataStore dataStore) {
    return new ExternalAuthSessionLocalDatasource(dataStore);
  }
}

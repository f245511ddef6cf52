/*
 * Supplies ExternalAuthAdClickCountLocalDatasource objects. create stores a DaggerProvider of
 * DataStore in this factory, and each get() fetches a DataStore from it and hands it to
 * newInstance, which calls the constructor.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.local;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.core.io.DataStore;

import provider.DaggerProvider;

public final class ExternalAuthAdClickCountLocalDatasource_Factory implements DaggerFactory<ExternalAuthAdClickCountLocalDatasource> {
  private final DaggerProvider<DataStore> dataStoreProvider;

  public ExternalAuthAdClickCountLocalDatasource_Factory(
      DaggerProvider<DataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ExternalAuthAdClickCountLocalDatasource get() {
    // Nothing is cached: each call builds a fresh datasource around whatever DataStore the
    // provider returns at that moment.
    return newInstance(dataStoreProvider.get());
  }

  public static ExternalAuthAdClickCountLocalDatasource_Factory create(
      DaggerProvider<DataStore> dataStoreProvider) {
    return new ExternalAuthAdClickCountLocalDatasource_Factory(dataStoreProvider);
  }

  public static ExternalAuthAdClickCountLocalDatasource newInstance(DataStore dataStore) {
    return new ExternalAuthAdClickCountLocalDatasource(dataStore);
  }
}

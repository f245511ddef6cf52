/*
 * Builds PriorityContentRepositoryImpl for Dagger. get() takes a PriorityContentDataSource from
 * the stored provider and passes it to newInstance, which calls the constructor. create() only
 * wraps the provider, so no data source is fetched until get() runs.
 */
package com.zenvitec.selberen.benefit.core.ad.data.repository;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.ad.data.source.PriorityContentDataSource;

import javax.inject.Provider;

public final class PriorityContentRepositoryImpl_Factory implements Factory<PriorityContentRepositoryImpl> {
  private final Provider<PriorityContentDataSource> dataSourceProvider;

  public PriorityContentRepositoryImpl_Factory(
      Provider<PriorityContentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PriorityContentRepositoryImpl get() {
    // The provider is asked on every call, so whether several repositories share one data source
    // depends on how that provider is bound.
    return newInstance(dataSourceProvider.get());
  }

  public static PriorityContentRepositoryImpl_Factory create(
      Provider<PriorityContentDataSource> dataSourceProvider) {
    return new PriorityContentRepositoryImpl_Factory(dataSourceProvider);
  }

  public static PriorityContentRepositoryImpl newInstance(PriorityContentDataSource dataSource) {
    return new PriorityContentRepositoryImpl(dataSource);
  }
}

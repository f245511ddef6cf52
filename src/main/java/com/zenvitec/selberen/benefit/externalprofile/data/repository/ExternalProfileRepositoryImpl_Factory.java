/*
 * Supplies ExternalProfileRepositoryImpl objects: get() reads a data source from the stored
 * provider and passes it to newInstance, so every get() yields a new repository.
 */
package com.zenvitec.selberen.benefit.externalprofile.data.repository;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.externalprofile.data.source.ExternalProfileDataSource;

import javax.inject.Provider;

public final class ExternalProfileRepositoryImpl_Factory implements Factory<ExternalProfileRepositoryImpl> {
  private final Provider<ExternalProfileDataSource> provider;

  public ExternalProfileRepositoryImpl_Factory(Provider<ExternalProfileDataSource> provider) {
    this.provider = provider;
  }

  @Override
  public ExternalProfileRepositoryImpl get() {
    return newInstance(provider.get());
  }

  /**
   * Only wraps the provider; nothing is built until get() is called.
   */
  public static ExternalProfileRepositoryImpl_Factory create(
      Provider<ExternalProfileDataSource> provider) {
    return new ExternalProfileRepositoryImpl_Factory(provider);
  }

  /**
   * Lets a caller that already holds a data source skip the provider entirely.
   */
  public static ExternalProfileRepositoryImpl newInstance(ExternalProfileDataSource dataSource) {
    return new ExternalProfileRepositoryImpl(dataSource);
  }
}

/*
 * Builds InAppMessageRepositoryImpl objects for Dagger. get() pulls a RemoteInAppMessageDataSource
 * from the stored provider and passes it to newInstance, which constructs a new repository on
 * every call. create() only wraps a provider in this factory, and newInstance() lets callers
 * supply the data source directly.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppMessageRepositoryImpl_Factory implements Factory<InAppMessageRepositoryImpl> {
  private final Provider<RemoteInAppMessageDataSource> dataSourceProvider;

  public InAppMessageRepositoryImpl_Factory(
      Provider<RemoteInAppMessageDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public InAppMessageRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static InAppMessageRepositoryImpl_Factory create(
      Provider<RemoteInAppMessageDataSource> dataSourceProvider) {
    return new InAppMessageRepositoryImpl_Factory(dataSourceProvider);
  }

  public static InAppMessageRepositoryImpl newInstance(RemoteInAppMessageDataSource dataSource) {
    return new InAppMessageRepositoryImpl(dataSource);
  }
}

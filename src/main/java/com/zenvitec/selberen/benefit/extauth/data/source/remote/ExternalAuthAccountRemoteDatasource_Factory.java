/*
 * Builds ExternalAuthAccountRemoteDatasource objects. create keeps a Provider of
 * ExternalAuthServiceApi, and get() fetches the API from it and constructs the datasource through
 * newInstance.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAuthAccountRemoteDatasource_Factory implements Factory<ExternalAuthAccountRemoteDatasource> {
  private final Provider<ExternalAuthServiceApi> apiProvider;

  public ExternalAuthAccountRemoteDatasource_Factory(
      Provider<ExternalAuthServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalAuthAccountRemoteDatasource get() {
    return newInstance(apiProvider.get());
  }

  public static ExternalAuthAccountRemoteDatasource_Factory create(
      Provider<ExternalAuthServiceApi> apiProvider) {
    return new ExternalAuthAccountRemoteDatasource_Factory(apiProvider);
  }

  /**
   * Direct construction for callers that already hold the API object, bypassing the provider.
   */
  public static ExternalAuthAccountRemoteDatasource newInstance(ExternalAuthServiceApi api) {
    return new ExternalAuthAccountRemoteDatasource(api);
  }
}

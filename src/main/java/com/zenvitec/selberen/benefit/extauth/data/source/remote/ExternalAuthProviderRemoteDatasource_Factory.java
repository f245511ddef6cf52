/*
 * Supplies ExternalAuthProviderRemoteDatasource objects. create stores a DaggerProvider of
 * ExternalAuthServiceApi, and each get() asks it for the API and builds a new datasource through
 * newInstance.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.remote;

import factory.DaggerFactory;

import provider.DaggerProvider;

public final class ExternalAuthProviderRemoteDatasource_Factory implements DaggerFactory<ExternalAuthProviderRemoteDatasource> {
  private final DaggerProvider<ExternalAuthServiceApi> apiProvider;

  public ExternalAuthProviderRemoteDatasource_Factory(
      DaggerProvider<ExternalAuthServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalAuthProviderRemoteDatasource get() {
    // No caching here; each call constructs a fresh datasource around the API object the provider
    // returns.
    return newInstance(apiProvider.get());
  }

  public static ExternalAuthProviderRemoteDatasource_Factory create(
      DaggerProvider<ExternalAuthServiceApi> apiProvider) {
    return new ExternalAuthProviderRemoteDatasource_Factory(apiProvider);
  }

  public static ExternalAuthProviderRemoteDatasource newInstance(ExternalAuthServiceApi api) {
    return new ExternalAuthProviderRemoteDatasource(api);
  }
}

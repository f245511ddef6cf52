/*
 * Creates ExternalAuthAccountAuthorizationStateRemoteDatasource objects. create wraps a Provider
 * of ExternalAuthServiceApi, and each get() resolves that provider and passes the API object
 * through newInstance to the constructor, so get() returns a new datasource every time.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory implements Factory<ExternalAuthAccountAuthorizationStateRemoteDatasource> {
  private final Provider<ExternalAuthServiceApi> apiProvider;

  public ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory(
      Provider<ExternalAuthServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalAuthAccountAuthorizationStateRemoteDatasource get() {
    // The API is looked up on each call; get() keeps no reference to an earlier datasource or API
    // object.
    return newInstance(apiProvider.get());
  }

  public static ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory create(
      Provider<ExternalAuthServiceApi> apiProvider) {
    return new ExternalAuthAccountAuthorizationStateRemoteDatasource_Factory(apiProvider);
  }

  public static ExternalAuthAccountAuthorizationStateRemoteDatasource newInstance(
      ExternalAuthServiceApi api) {
    return new ExternalAuthAccountAuthorizationStateRemoteDatasource(api);
  }
}

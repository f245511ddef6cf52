/*
 * Supplies ExternalProfileDataSourceRetrofit objects by passing the provider's
 * ExternalProfileServiceApi to the constructor; each get() asks the provider again and builds a
 * new data source around whatever it returns.
 */
package com.zenvitec.selberen.benefit.externalprofile.data.source.remote;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.network.ExternalProfileServiceApi;

import javax.inject.Provider;

public final class ExternalProfileDataSourceRetrofit_Factory implements Factory<ExternalProfileDataSourceRetrofit> {
  private final Provider<ExternalProfileServiceApi> provider;

  public ExternalProfileDataSourceRetrofit_Factory(
      Provider<ExternalProfileServiceApi> provider) {
    this.provider = provider;
  }

  @Override
  public ExternalProfileDataSourceRetrofit get() {
    // The provider is consulted here, at get() time, not when the factory is created, so the API
    // is looked up only when a data source is actually needed.
    return newInstance(provider.get());
  }

  public static ExternalProfileDataSourceRetrofit_Factory create(
      Provider<ExternalProfileServiceApi> provider) {
    return new ExternalProfileDataSourceRetrofit_Factory(provider);
  }

  public static ExternalProfileDataSourceRetrofit newInstance(
      ExternalProfileServiceApi externalProfileServiceApi) {
    return new ExternalProfileDataSourceRetrofit(externalProfileServiceApi);
  }
}

package com.zenvitec.selberen.benefit.externalprofile.data.source.remote;

import Mb.b_2;

import com.zenvitec.selberen.benefit.core.network.ExternalProfileServiceApi;

import xd.a_2;

/**
 * Stateless apart from the provider. Each get() pulls the service API from it and returns a new
 * ExternalProfileDataSourceRetrofit.
 */
public final class ExternalProfileDataSourceRetrofit_Factory implements b_2<ExternalProfileDataSourceRetrofit> {
  private final a_2<ExternalProfileServiceApi> provider;

  public ExternalProfileDataSourceRetrofit_Factory(
      a_2<ExternalProfileServiceApi> provider) {
    this.provider = provider;
  }

  @Override
  public ExternalProfileDataSourceRetrofit get() {
    return newInstance(provider.get());
  }

  public static ExternalProfileDataSourceRetrofit_Factory create(
      a_2<ExternalProfileServiceApi> provider) {
    return new ExternalProfileDataSourceRetrofit_Factory(provider);
  }

  /**
   * Direct construction path for callers that already hold an ExternalProfileServiceApi.
   */
  public static ExternalProfileDataSourceRetrofit newInstance(
      ExternalProfileServiceApi externalProfileServiceApi) {
    return new ExternalProfileDataSourceRetrofit(externalProfileServiceApi);
  }
}

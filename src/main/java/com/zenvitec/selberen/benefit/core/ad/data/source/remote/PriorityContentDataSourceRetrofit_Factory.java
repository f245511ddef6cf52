/*
 * Produces PriorityContentDataSourceRetrofit for Dagger. On each get() it takes a
 * PriorityContentApi from its provider and passes it to the constructor through newInstance.
 */
package com.zenvitec.selberen.benefit.core.ad.data.source.remote;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.network.PriorityContentApi;

import javax.inject.Provider;

public final class PriorityContentDataSourceRetrofit_Factory implements Factory<PriorityContentDataSourceRetrofit> {
  private final Provider<PriorityContentApi> apiProvider;

  public PriorityContentDataSourceRetrofit_Factory(Provider<PriorityContentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PriorityContentDataSourceRetrofit get() {
    // No instance is kept here, so every call builds a new data source around whatever API object
    // the provider returns.
    return newInstance(apiProvider.get());
  }

  public static PriorityContentDataSourceRetrofit_Factory create(
      Provider<PriorityContentApi> apiProvider) {
    return new PriorityContentDataSourceRetrofit_Factory(apiProvider);
  }

  public static PriorityContentDataSourceRetrofit newInstance(PriorityContentApi api) {
    return new PriorityContentDataSourceRetrofit(api);
  }
}

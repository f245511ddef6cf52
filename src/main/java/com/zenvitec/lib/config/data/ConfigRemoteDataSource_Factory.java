/*
 * Assembles a ConfigRemoteDataSource from four providers: the config service API, an RxJava
 * Scheduler, a ConfigRequest and a ConfigMapper. The constructor and create() only store the
 * providers, and nothing is fetched until get() runs. get() pulls one value from each provider,
 * casts it and passes all four to newInstance, so each call produces a new data source.
 */
package com.zenvitec.lib.config.data;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import com.zenvitec.config.api.ConfigServiceApi;
import com.zenvitec.lib.config.domain.model.ConfigRequest;

import javax.inject.Provider;

public final class ConfigRemoteDataSource_Factory implements Factory {
  private final Provider configServiceApiProvider;

  private final Provider schedulerProvider;

  private final Provider configRequestProvider;

  private final Provider mapperProvider;

  public ConfigRemoteDataSource_Factory(Provider configServiceApiProvider,
      Provider schedulerProvider,
      Provider configRequestProvider,
      Provider mapperProvider) {
    this.configServiceApiProvider = configServiceApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.configRequestProvider = configRequestProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ConfigRemoteDataSource get() {
    // Arguments are evaluated left to right, starting with the API provider. Each raw Provider
    // value is cast, so a provider of the wrong type throws ClassCastException here rather than at
    // create().
    return newInstance((ConfigServiceApi) configServiceApiProvider.get(), (Scheduler) schedulerProvider.get(), (ConfigRequest) configRequestProvider.get(), (ConfigMapper) mapperProvider.get());
  }

  public static ConfigRemoteDataSource_Factory create(
      Provider configServiceApiProvider,
      Provider schedulerProvider,
      Provider configRequestProvider,
      Provider mapperProvider) {
    return new ConfigRemoteDataSource_Factory(configServiceApiProvider, schedulerProvider, configRequestProvider, mapperProvider);
  }

  public static ConfigRemoteDataSource newInstance(ConfigServiceApi configServiceApi,
      Scheduler scheduler, ConfigRequest configRequest, ConfigMapper mapper) {
    return new ConfigRemoteDataSource(configServiceApi, scheduler, configRequest, mapper);
  }
}

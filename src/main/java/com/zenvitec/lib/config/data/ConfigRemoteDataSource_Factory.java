package com.zenvitec.lib.config.data;

import Mb.b_2;

import Vc.A_2;

import com.zenvitec.config.api.ConfigServiceApi;
import com.zenvitec.lib.config.domain.model.ConfigRequest;

import xd.a_2;

public final class ConfigRemoteDataSource_Factory implements b_2 {
  private final a_2 configServiceApiProvider;

  private final a_2 schedulerProvider;

  private final a_2 configRequestProvider;

  private final a_2 mapperProvider;

  public ConfigRemoteDataSource_Factory(a_2 configServiceApiProvider,
      a_2 schedulerProvider,
      a_2 configRequestProvider,
      a_2 mapperProvider) {
    this.configServiceApiProvider = configServiceApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.configRequestProvider = configRequestProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ConfigRemoteDataSource get() {
    // Each provider is read on every call. Each cast must match the type the provider produces, or
    // get() throws ClassCastException.
    return newInstance((ConfigServiceApi) configServiceApiProvider.get(), (A_2) schedulerProvider.get(), (ConfigRequest) configRequestProvider.get(), (ConfigMapper) mapperProvider.get());
  }

  public static ConfigRemoteDataSource_Factory create(
      a_2 configServiceApiProvider,
      a_2 schedulerProvider,
      a_2 configRequestProvider,
      a_2 mapperProvider) {
    return new ConfigRemoteDataSource_Factory(configServiceApiProvider, schedulerProvider, configRequestProvider, mapperProvider);
  }

  /**
   * The argument order matches the ConfigRemoteDataSource constructor: api, scheduler, request,
   * then mapper.
   */
  public static ConfigRemoteDataSource newInstance(ConfigServiceApi configServiceApi,
      A_2 scheduler, ConfigRequest configRequest, ConfigMapper mapper) {
    return new ConfigRemoteDataSource(configServiceApi, scheduler, configRequest, mapper);
  }
}

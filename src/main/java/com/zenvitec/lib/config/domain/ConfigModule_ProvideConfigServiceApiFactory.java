package com.zenvitec.lib.config.domain;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.config.api.ConfigServiceApi;

/**
 * Supplies ConfigModule's ConfigServiceApi; each get() asks the module again, and nothing is
 * cached here.
 */
public final class ConfigModule_ProvideConfigServiceApiFactory implements factory.DaggerFactory<ConfigServiceApi> {
  private final ConfigModule module;

  public ConfigModule_ProvideConfigServiceApiFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigServiceApi get() {
    return provideConfigServiceApi(module);
  }

  public static ConfigModule_ProvideConfigServiceApiFactory create(ConfigModule module) {
    return new ConfigModule_ProvideConfigServiceApiFactory(module);
  }

  /**
   * The config component calls this statically each time it builds a remote data source.
   */
  public static ConfigServiceApi provideConfigServiceApi(ConfigModule instance) {
    ConfigServiceApi api = instance.provideConfigServiceApi();
    d_2.b(api);
    return api;
  }
}

package com.zenvitec.lib.config.domain;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.lib.config.data.ConfigMapper;

/**
 * Supplies ConfigModule's ConfigMapper; each get() returns whatever the module produces on that
 * call.
 */
public final class ConfigModule_ProvideMapperFactory implements factory.DaggerFactory<ConfigMapper> {
  private final ConfigModule module;

  public ConfigModule_ProvideMapperFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigMapper get() {
    return provideMapper(module);
  }

  public static ConfigModule_ProvideMapperFactory create(ConfigModule module) {
    return new ConfigModule_ProvideMapperFactory(module);
  }

  /**
   * Used statically for the remote data source's mapper argument.
   */
  public static ConfigMapper provideMapper(ConfigModule instance) {
    ConfigMapper mapper = instance.provideMapper();
    d_2.b(mapper);
    return mapper;
  }
}

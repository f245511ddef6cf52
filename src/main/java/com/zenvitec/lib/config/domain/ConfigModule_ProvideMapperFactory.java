/*
 * Turns ConfigModule.provideMapper into a Dagger Factory of ConfigMapper; the instance method
 * holds the module and the static one takes it as an argument, and both call the module once per
 * request.
 */
package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.lib.config.data.ConfigMapper;

public final class ConfigModule_ProvideMapperFactory implements Factory<ConfigMapper> {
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

  public static ConfigMapper provideMapper(ConfigModule instance) {
    ConfigMapper mapper = instance.provideMapper();
    // A null from the module throws here.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}

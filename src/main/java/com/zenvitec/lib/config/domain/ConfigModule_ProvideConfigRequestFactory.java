package com.zenvitec.lib.config.domain;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.lib.config.domain.model.ConfigRequest;

/**
 * Supplies ConfigModule's ConfigRequest; each get() asks the module again, and nothing is cached
 * here.
 */
public final class ConfigModule_ProvideConfigRequestFactory implements factory.DaggerFactory<ConfigRequest> {
  private final ConfigModule module;

  public ConfigModule_ProvideConfigRequestFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigRequest get() {
    return provideConfigRequest(module);
  }

  public static ConfigModule_ProvideConfigRequestFactory create(ConfigModule module) {
    return new ConfigModule_ProvideConfigRequestFactory(module);
  }

  /**
   * Static, so the component calls it without a factory object.
   */
  public static ConfigRequest provideConfigRequest(ConfigModule instance) {
    ConfigRequest request = instance.provideConfigRequest();
    d_2.b(request);
    return request;
  }
}

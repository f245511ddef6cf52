/*
 * Adapts ConfigModule.provideConfigRequest to Dagger's Factory interface; get and the static
 * helper both call the module each time, so no request is cached here.
 */
package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.lib.config.domain.model.ConfigRequest;

public final class ConfigModule_ProvideConfigRequestFactory implements Factory<ConfigRequest> {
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

  public static ConfigRequest provideConfigRequest(ConfigModule instance) {
    ConfigRequest request = instance.provideConfigRequest();
    // A null from the module throws here instead of reaching whatever consumes the request.
    Preconditions.checkNotNullFromProvides(request);
    return request;
  }
}
